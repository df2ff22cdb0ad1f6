package app.dialog;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.brarinia.videodownloader.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

/**
 * Submit button of the feedback form: sends the rating, comment, name and e-mail as a "feedback"
 * analytics event, then disables itself so the same feedback is not sent twice.
 */
public final class GiveFeedbackClickListener implements View.OnClickListener {
    public final View view;

    public GiveFeedbackClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        View form = this.view;
        HashMap<String, Object> feedback = new HashMap<>();
        // The rating is stored as a float. String.valueOf turns a null getText() into the text
        // "null".
        feedback.put("rating", ((AppCompatRatingBar) form.findViewById(R.id.popup_feedback_acrb)).getRating());
        feedback.put("comment", String.valueOf(((AppCompatEditText) form.findViewById(R.id.popup_feedback_acet_your_comment)).getText()));
        feedback.put("name", String.valueOf(((AppCompatEditText) form.findViewById(R.id.popup_feedback_acet_name)).getText()));
        feedback.put("email", String.valueOf(((AppCompatEditText) form.findViewById(R.id.popup_feedback_acet_email)).getText()));
        YandexMetrica.reportEvent("feedback", feedback);
        // Flushes the event right away instead of waiting for the library's own batching.
        YandexMetrica.sendEventsBuffer();
        ((Button) form.findViewById(R.id.popup_feedback_b_give_feedback)).setEnabled(false);
    }
}

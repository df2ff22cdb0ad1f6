/*
 * Handles the rating dialog's button using the form view passed at construction: a rating of four
 * stars or more opens the app's store page, anything lower turns the form into a written-feedback
 * form. In that case it checks the fields once, attaches a FeedbackTextWatcher to each of the
 * three fields, and gives the submit button a GiveFeedbackClickListener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.brarinia.videodownloader.R;

public final class FeedbackClickListener implements View.OnClickListener {
    public final View view;
    public final Activity activity;

    public FeedbackClickListener(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The field, not the clicked view parameter, is the form root that every lookup below
        // uses.
        View form = this.view;
        Activity activity = this.activity;
        // A high rating opens the store page, a low one shows the feedback form.
        if (((AppCompatRatingBar) form.findViewById(R.id.popup_feedback_acrb)).getRating() >= 4) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
            return;
        }
        ((AppCompatRatingBar) form.findViewById(R.id.popup_feedback_acrb)).setVisibility(View.GONE);
        ((AppCompatEditText) form.findViewById(R.id.popup_feedback_acet_your_comment)).setVisibility(View.VISIBLE);
        ((AppCompatEditText) form.findViewById(R.id.popup_feedback_acet_name)).setVisibility(View.VISIBLE);
        ((AppCompatEditText) form.findViewById(R.id.popup_feedback_acet_email)).setVisibility(View.VISIBLE);
        // Runs after the rating bar is hidden and the fields shown, so
        // the button starts in the state matching their current text.
        FeedbackFormUtils.updateSubmitButton(form);
        ((AppCompatEditText) form.findViewById(R.id.popup_feedback_acet_your_comment)).addTextChangedListener(new FeedbackTextWatcher(form));
        ((AppCompatEditText) form.findViewById(R.id.popup_feedback_acet_name)).addTextChangedListener(new FeedbackTextWatcher(form));
        ((AppCompatEditText) form.findViewById(R.id.popup_feedback_acet_email)).addTextChangedListener(new FeedbackTextWatcher(form));
        ((Button) form.findViewById(R.id.popup_feedback_b_give_feedback)).setOnClickListener(new GiveFeedbackClickListener(form));
    }
}

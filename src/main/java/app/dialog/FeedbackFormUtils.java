package app.dialog;

import android.text.Editable;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.brarinia.videodownloader.R;

public final class FeedbackFormUtils {

    public interface DismissCallback {
        void onDismiss();
    }

    public interface RewardCallback {
        void onComplete();
    }

    // Enables the submit button only when comment, name and e-mail are all filled in.
    public static final void updateSubmitButton(View view) {
        // Any failure, such as a missing view or null text, leaves the button disabled.
        try {
            Button button = (Button) view.findViewById(R.id.popup_feedback_b_give_feedback);
            Editable text = ((AppCompatEditText) view.findViewById(R.id.popup_feedback_acet_your_comment)).getText();
            boolean z = true;
            boolean z2 = false;
            // Name and e-mail are read only once the fields before them are non-empty.
            if (text.length() > 0) {
                Editable text2 = ((AppCompatEditText) view.findViewById(R.id.popup_feedback_acet_name)).getText();
                if (text2.length() > 0) {
                    Editable text3 = ((AppCompatEditText) view.findViewById(R.id.popup_feedback_acet_email)).getText();
                    if (text3.length() <= 0) {
                        z = false;
                    }
                    if (z) {
                        z2 = true;
                    }
                }
            }
            button.setEnabled(z2);
        } catch (Exception unused) {
            ((Button) view.findViewById(R.id.popup_feedback_b_give_feedback)).setEnabled(false);
        }
    }
}

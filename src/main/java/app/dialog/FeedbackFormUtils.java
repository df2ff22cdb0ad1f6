/*
 * Declares two one-method callback interfaces, RewardCallback being the one RewardDialogCallback
 * calls after a reward, and the check that enables or disables the feedback form's submit button.
 */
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
        // Any exception in the checks, such as a field that is not found, falls to the catch,
        // which disables the button.
        try {
            Button button = (Button) view.findViewById(R.id.popup_feedback_b_give_feedback);
            Editable comment = ((AppCompatEditText) view.findViewById(R.id.popup_feedback_acet_your_comment)).getText();
            boolean emailFilled = true;
            boolean allFilled = false;
            // Example: comment "Great", name "Ann" and an empty e-mail leave allFilled false, so
            // the button stays disabled; any non-empty text counts, even spaces.
            if (comment.length() > 0) {
                Editable name = ((AppCompatEditText) view.findViewById(R.id.popup_feedback_acet_name)).getText();
                if (name.length() > 0) {
                    Editable email = ((AppCompatEditText) view.findViewById(R.id.popup_feedback_acet_email)).getText();
                    if (email.length() <= 0) {
                        emailFilled = false;
                    }
                    if (emailFilled) {
                        allFilled = true;
                    }
                }
            }
            button.setEnabled(allFilled);
        } catch (Exception unused) {
            ((Button) view.findViewById(R.id.popup_feedback_b_give_feedback)).setEnabled(false);
        }
    }
}

package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches one field of the feedback form and re-checks, after each change, whether the submit
 * button may be enabled.
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final View view;

    public FeedbackTextWatcher(View view) {
        this.view = view;
    }

    /**
     * Only the final text matters, so the two earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including text set from code, so the button state always follows
        // the current field contents.
        FeedbackFormUtils.updateSubmitButton(this.view);
    }
}

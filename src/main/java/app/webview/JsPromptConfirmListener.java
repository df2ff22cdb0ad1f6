/*
 * Dialog button handler for a JavaScript prompt: on any button press it reads the EditText and
 * confirms the held JsPromptResult with that text.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class JsPromptConfirmListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;
    public final EditText editText;

    public JsPromptConfirmListener(JsPromptResult jsPromptResult, EditText editText) {
        this.result = jsPromptResult;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JsPromptResult jsPromptResult = this.result;
        EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNull(jsPromptResult);
        // An empty field confirms with an empty string rather than cancelling.
        jsPromptResult.confirm(editText.getText().toString());
    }
}

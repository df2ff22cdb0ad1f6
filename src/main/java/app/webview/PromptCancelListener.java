/*
 * Dialog button handler that cancels the held JsPromptResult on any button press, so the page's
 * pending prompt ends as declined and no text is passed.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import kotlin.jvm.internal.Intrinsics;

public final class PromptCancelListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;

    public PromptCancelListener(JsPromptResult jsPromptResult) {
        this.result = jsPromptResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JsPromptResult jsPromptResult = this.result;
        // A null result throws before cancel is reached.
        Intrinsics.checkNotNull(jsPromptResult);
        jsPromptResult.cancel();
    }
}

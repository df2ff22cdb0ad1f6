/*
 * Cancels the stored JsPromptResult when its dialog is cancelled, so the page's prompt() call is
 * answered instead of staying blocked.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class CancelJsPromptListener implements DialogInterface.OnCancelListener {
    public final JsPromptResult jsPromptResult;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        jsPromptResult.cancel();
    }

    public CancelJsPromptListener(JsPromptResult jsPromptResult) {
        this.jsPromptResult = jsPromptResult;
    }
}

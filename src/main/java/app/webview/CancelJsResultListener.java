/*
 * Cancels the stored JsResult when its dialog is cancelled, so the page's alert or confirm call is
 * answered.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class CancelJsResultListener implements DialogInterface.OnCancelListener {
    public final JsResult jsResult;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        jsResult.cancel();
    }

    public CancelJsResultListener(JsResult jsResult) {
        this.jsResult = jsResult;
    }
}

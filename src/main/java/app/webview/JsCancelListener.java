/*
 * Handles a cancelled dialog, for instance one closed by the back key or an outside touch, by
 * cancelling the held JsResult, so the page's dialog call doesn't stay pending.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

import kotlin.jvm.internal.Intrinsics;

public final class JsCancelListener implements DialogInterface.OnCancelListener {
    public final JsResult result;

    public JsCancelListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        JsResult jsResult = this.result;
        Intrinsics.checkNotNullParameter(jsResult, "$result");
        jsResult.cancel();
    }
}

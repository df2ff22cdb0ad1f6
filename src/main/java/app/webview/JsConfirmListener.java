/*
 * Dialog button handler that confirms the held JsResult for any button; a null result throws
 * before confirm is reached.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

import kotlin.jvm.internal.Intrinsics;

public final class JsConfirmListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsConfirmListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JsResult jsResult = this.result;
        Intrinsics.checkNotNull(jsResult);
        jsResult.confirm();
    }
}

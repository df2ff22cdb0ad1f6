/*
 * Dialog button handler that cancels the held JsResult for any button pressed, so the page's
 * waiting dialog call resumes with a cancelled answer.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

import kotlin.jvm.internal.Intrinsics;

public final class JsCancelClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsCancelClickListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JsResult jsResult = this.result;
        Intrinsics.checkNotNullParameter(jsResult, "$result");
        jsResult.cancel();
    }
}

/*
 * When run, reports a page's video URL to the main activity's tabs fragment for its download
 * button, and replaces an unusable URL with the marker string "ErrorUrlParsing".
 */
package app.webview;

import android.content.Context;

import com.brarinia.videodownloader.ui.main.MainActivity;

import app.ui.tabs.TabsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlSubmitTask implements Runnable {
    public final String url;
    public final CustomWebView webView;

    public UrlSubmitTask(String url, CustomWebView webView) {
        this.url = url;
        this.webView = webView;
    }

    @Override
    public final void run() {
        String url = this.url;
        CustomWebView webView = this.webView;
        Intrinsics.checkNotNullParameter(webView, "this$0");
        // Null, empty and blob-prefixed URLs are rejected; the prefix test is case-sensitive, so
        // "blob:abc" gets the marker while "BLOB:abc" is passed on as it is.
        if (url == null || url.length() <= 0 || StringsKt.startsWith(url, "blob", false)) {
            Context context = webView.mContext;
            // An unset context throws in either branch, and a context that is not MainActivity
            // fails the cast.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            TabsFragment fragment = ((MainActivity) context).mainFragment;
            if (fragment != null) {
                fragment.updateDownloadButton("ErrorUrlParsing");
            }
        } else {
            Context context2 = webView.mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            TabsFragment fragment2 = ((MainActivity) context2).mainFragment;
            if (fragment2 != null) {
                fragment2.updateDownloadButton(url);
            }
        }
    }
}

/*
 * When run, forwards a video URL to the main activity's tabs fragment so the fragment can update
 * its download button.
 */
package app.webview;

import android.content.Context;

import com.brarinia.videodownloader.ui.main.MainActivity;

import app.ui.tabs.TabsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class KompozUrlRunnable implements Runnable {
    public final CustomWebView webView;
    public final String urlVideo;

    public KompozUrlRunnable(CustomWebView webView, String urlVideo) {
        this.webView = webView;
        this.urlVideo = urlVideo;
    }

    @Override
    public final void run() {
        CustomWebView webView = this.webView;
        String urlVideo = this.urlVideo;
        Intrinsics.checkNotNullParameter(webView, "this$0");
        Intrinsics.checkNotNullParameter(urlVideo, "$urlVideo");
        Context context = webView.mContext;
        if (context == null) {
            // A null context means it was never set, and this throws an uninitialized-property
            // exception.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // The context must be the MainActivity or the cast fails; when there is no tabs fragment
        // yet, the URL is dropped.
        TabsFragment fragment = ((MainActivity) context).mainFragment;
        if (fragment != null) {
            fragment.updateDownloadButton(urlVideo);
        }
    }
}

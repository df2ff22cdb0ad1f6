package app.webview;

import android.content.Context;

import com.brarinia.videodownloader.ui.main.MainActivity;

import app.ui.tabs.TabsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class VideoUrlOpener implements Runnable {
    public final CustomWebView webView;
    public final String urlVideo;

    public VideoUrlOpener(CustomWebView customWebView, String str) {
        this.webView = customWebView;
        this.urlVideo = str;
    }

    @Override
    public final void run() {
        CustomWebView customWebView = this.webView;
        String str = this.urlVideo;
        Intrinsics.checkNotNullParameter(customWebView, "this$0");
        Intrinsics.checkNotNullParameter(str, "$urlVideo");
        Context context = customWebView.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        TabsFragment fragment = ((MainActivity) context).mainFragment;
        if (fragment != null) {
            fragment.updateDownloadButton(str);
        }
    }
}

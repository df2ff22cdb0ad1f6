package app.webview;

import android.content.Context;

import com.brarinia.videodownloader.ui.main.MainActivity;

import app.ui.tabs.TabsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlSubmitTask implements Runnable {
    public final String url;
    public final CustomWebView webView;

    public UrlSubmitTask(String str, CustomWebView customWebView) {
        this.url = str;
        this.webView = customWebView;
    }

    @Override
    public final void run() {
        String str = this.url;
        CustomWebView customWebView = this.webView;
        Intrinsics.checkNotNullParameter(customWebView, "this$0");
        if (str == null || str.length() <= 0 || StringsKt.startsWith(str, "blob", false)) {
            Context context = customWebView.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            TabsFragment fragment = ((MainActivity) context).mainFragment;
            if (fragment != null) {
                fragment.updateDownloadButton("ErrorUrlParsing");
            }
        } else {
            Context context2 = customWebView.mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            TabsFragment fragment2 = ((MainActivity) context2).mainFragment;
            if (fragment2 != null) {
                fragment2.updateDownloadButton(str);
            }
        }
    }
}

/*
 * When run, sets up the tabs fragment's download button for a parsed video. If the video has no
 * URLs, the button is disabled. Otherwise the overlay and quality picker are hidden and an enabled
 * download icon is shown, whose click is handled by XvideosDownloadClickListener for this fragment
 * and video.
 */
package app.webview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;

import java.util.ArrayList;

import app.model.VideoInfo;
import app.ui.tabs.TabsFragment;
import app.ui.tabs.XvideosDownloadClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class XVideoButtonUpdater implements Runnable {
    public final CustomWebView webView;
    public final VideoInfo videoInfo;

    public XVideoButtonUpdater(CustomWebView webView, VideoInfo videoInfo) {
        this.webView = webView;
        this.videoInfo = videoInfo;
    }

    @Override
    public final void run() {
        CustomWebView webView = this.webView;
        VideoInfo videoInfo = this.videoInfo;
        Intrinsics.checkNotNullParameter(webView, "this$0");
        Intrinsics.checkNotNullParameter(videoInfo, "$xVideo");
        Context context = webView.mContext;
        if (context == null) {
            // An unset web view context throws, a non-MainActivity context fails the cast, and a
            // missing tabs fragment skips every update.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        TabsFragment fragment = ((MainActivity) context).mainFragment;
        if (fragment != null) {
            Intrinsics.checkNotNullParameter(videoInfo, "xvideos");
            ArrayList<String> arrayList = videoInfo.urls;
            // Only a non-null empty list disables the button: a null urls list compares null with
            // TRUE, which is false, so the code goes on to enable the download icon.
            if (Intrinsics.areEqual(arrayList != null ? Boolean.valueOf(arrayList.isEmpty()) : null, Boolean.TRUE)) {
                fragment.showDownloadDisabled();
                return;
            }
            // The overlay and the quality row are optional views and are hidden only when present.
            View view = fragment.overlayView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            LinearLayout linearLayout = fragment.qualityRoot;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            ImageView imageView = fragment.downloadVideoIcon;
            // The icon, unlike the overlay, is required: a null icon throws here.
            Intrinsics.checkNotNull(imageView);
            imageView.setVisibility(View.VISIBLE);
            ImageView imageView2 = fragment.downloadVideoIcon;
            Intrinsics.checkNotNull(imageView2);
            imageView2.setImageResource(R.drawable.ic_btn_download_enabled);
            ImageView imageView3 = fragment.downloadVideoIcon;
            Intrinsics.checkNotNull(imageView3);
            imageView3.setOnClickListener(new XvideosDownloadClickListener(fragment, videoInfo));
        }
    }
}

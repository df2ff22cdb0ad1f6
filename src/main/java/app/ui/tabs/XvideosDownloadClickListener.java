/*
 * On a click, requests the download interstitial ad if no earlier download click has done so, and
 * then starts a background thread that runs XvideosLoader on the VideoInfo given to the
 * constructor. The ad load callback wraps a ShowDownloadStartedAction for this fragment.
 */
package app.ui.tabs;

import android.content.Context;
import android.view.View;

import app.webview.InterstitialLoadCallback;
import app.webview.NativeAdHolder;
import app.model.VideoInfo;
import com.brarinia.videodownloader.R;

public final class XvideosDownloadClickListener implements View.OnClickListener {
    public final TabsFragment fragment;
    public final VideoInfo videoInfo;

    public XvideosDownloadClickListener(final TabsFragment tabsFragment, final VideoInfo videoInfo) {
        this.fragment = tabsFragment;
        this.videoInfo = videoInfo;
    }

    @Override
    public final void onClick(final View view) {
        final TabsFragment tabsFragment = this.fragment;
        final VideoInfo videoInfo = this.videoInfo;
        final Context context = view.getContext();
        final ShowDownloadStartedAction showDownloadStartedAction = new ShowDownloadStartedAction(tabsFragment);
        // The interstitial ad is requested only once
        if (!NativeAdHolder.loaded) {
            // The flag is static and shared with the URL and Vimeo download listeners, so one
            // request in total is made across all of them, and it is set before the request.
            NativeAdHolder.loaded = true;
            final String adUnitId = context.getString(R.string.admob_ad_unit_id_interstitial_on_download_button);
            final b.d.b.d.a.f_2.a requestBuilder = new b.d.b.d.a.f_2.a();
            final b.d.b.d.a.f_2 adRequest = new b.d.b.d.a.f_2(requestBuilder);
            b.d.b.d.a.z.a.a(context, adUnitId, adRequest, new InterstitialLoadCallback(showDownloadStartedAction));
        }
        // The loader starts whether or not an ad was requested on this click, and works on the
        // VideoInfo captured when the listener was created.
        new Thread(new XvideosLoader(tabsFragment, videoInfo)).start();
    }
}

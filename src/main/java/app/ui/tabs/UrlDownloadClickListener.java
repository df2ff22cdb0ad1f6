package app.ui.tabs;

import android.content.Context;
import android.view.View;

import app.webview.InterstitialLoadCallback;
import app.webview.NativeAdHolder;
import com.brarinia.videodownloader.R;

/**
 * On a click, requests the download interstitial ad if no earlier download click has done so, and
 * then starts a background thread that runs VideoInfoLoader for the stored address. The ad request
 * gets an InterstitialLoadCallback wrapping a ShowDownloadStartedCallback for this fragment.
 */
public final class UrlDownloadClickListener implements View.OnClickListener {
    public final TabsFragment fragment;
    public final String url;

    public UrlDownloadClickListener(final TabsFragment tabsFragment, final String url) {
        this.fragment = tabsFragment;
        this.url = url;
    }

    @Override
    public final void onClick(final View view) {
        final TabsFragment tabsFragment = this.fragment;
        final String s = this.url;
        final Context context = view.getContext();
        final ShowDownloadStartedCallback showDownloadStartedCallback = new ShowDownloadStartedCallback(tabsFragment);
        // The interstitial ad is requested only once
        if (!NativeAdHolder.loaded) {
            // The flag is a static field that the Vimeo and Xvideos download listeners also check
            // and set, so the first download tap on any of them uses up the single request, and it
            // is set before the request is made.
            NativeAdHolder.loaded = true;
            final String adUnitId = context.getString(R.string.admob_ad_unit_id_interstitial_on_download_button);
            final b.d.b.d.a.f_2.a requestBuilder = new b.d.b.d.a.f_2.a();
            final b.d.b.d.a.f_2 adRequest = new b.d.b.d.a.f_2(requestBuilder);
            b.d.b.d.a.z.a.a(context, adUnitId, adRequest, new InterstitialLoadCallback(showDownloadStartedCallback));
        }
        // The loader always runs, whether or not an ad was requested on this click.
        new Thread(new VideoInfoLoader(tabsFragment, s)).start();
    }
}

/*
 * On a click, requests the download interstitial ad if no earlier download click has done so,
 * turns the stored Vimeo page address into a player address, and starts a background thread that
 * runs VimeoInfoLoader on that address with "/config" appended. The address is read from the
 * shared holder when the click happens, so it reflects the value UrlCheckRunnable stored there,
 * including its trailing slash trimming.
 */
package app.ui.tabs;

import android.content.Context;
import android.view.View;

import app.webview.InterstitialLoadCallback;
import app.webview.NativeAdHolder;
import com.brarinia.videodownloader.R;

import kotlin.jvm.internal.Ref;

public final class VimeoDownloadClickListener implements View.OnClickListener {
    public final TabsFragment fragment;
    /**
     * Holder whose element carries the current page address as a String.
     */
    public final Ref.ObjectRef urlCurrentPage;

    public VimeoDownloadClickListener(final TabsFragment tabsFragment, final Ref.ObjectRef urlCurrentPage) {
        this.fragment = tabsFragment;
        this.urlCurrentPage = urlCurrentPage;
    }

    @Override
    public final void onClick(final View view) {
        final TabsFragment tabsFragment = this.fragment;
        final Ref.ObjectRef urlCurrentPage = this.urlCurrentPage;
        final Context context = view.getContext();
        // Passed into the ad load callback below.
        final ShowDownloadStartedFunction showDownloadStartedFunction = new ShowDownloadStartedFunction(tabsFragment);
        // The interstitial ad is requested only once
        if (!NativeAdHolder.loaded) {
            // This static flag is shared with the other download listeners and is set before the
            // request is made.
            NativeAdHolder.loaded = true;
            final String adUnitId = context.getString(R.string.admob_ad_unit_id_interstitial_on_download_button);
            final b.d.b.d.a.f_2.a requestBuilder = new b.d.b.d.a.f_2.a();
            final b.d.b.d.a.f_2 adRequest = new b.d.b.d.a.f_2(requestBuilder);
            b.d.b.d.a.z.a.a(context, adUnitId, adRequest, new InterstitialLoadCallback(showDownloadStartedFunction));
        }
        // Page addresses are turned into player addresses
        String s = (String)urlCurrentPage.element;
        int index = s.indexOf("https://vimeo.com/");
        if (index >= 0) {
            final int capacity = s.length() - "https://vimeo.com/".length() + "https://player.vimeo.com/video/".length();
            if (capacity < 0) {
                throw new OutOfMemoryError();
            }
            final StringBuilder builder = new StringBuilder(capacity);
            int i = 0;
            do {
                builder.append(s, i, index).append("https://player.vimeo.com/video/");
                i = index + "https://vimeo.com/".length();
                if (index >= s.length()) {
                    break;
                }
                index = s.indexOf("https://vimeo.com/", i);
            } while (index > 0);
            s = builder.append(s, i, s.length()).toString();
        }
        new Thread(new VimeoInfoLoader(tabsFragment, s + "/config")).start();
    }
}

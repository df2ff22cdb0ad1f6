/*
 * On a(), stores the ad in NativeAdHolder.tertiaryAd, fills adView from that cache and makes
 * adView the only child of adContainer.
 */
package app.webview;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdAttachListener implements b.d.b.d.a.b0.b_2.c_2 {
    public final NativeAdView adView;
    public final ViewGroup adContainer;

    @Override
    public final void a(b.d.b.d.a.b0.b_2 nativeAd) {
        NativeAdHolder.tertiaryAd = nativeAd;
        NativeAdHolder.NativeAdBinder.bindCachedAd(adView);
        // Clearing first replaces any earlier ad view; adView itself must have no parent, or
        // addView throws.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    public NativeAdAttachListener(NativeAdView adView, ViewGroup adContainer) {
        this.adView = adView;
        this.adContainer = adContainer;
    }
}

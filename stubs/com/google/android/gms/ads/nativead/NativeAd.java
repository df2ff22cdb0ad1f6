// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.nativead.NativeAd.
// The code reads the assets through the one-letter subclass b.d.b.d.a.b0.b_2; the ad delivered is
// the blank b.d.b.d.e.a.mg.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public abstract class NativeAd {
    // The loader's AdListener, told of clicks by NativeAdView.
    final AdListener adListener;

    protected NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

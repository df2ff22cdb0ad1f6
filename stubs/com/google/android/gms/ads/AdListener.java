// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.AdListener.
// AdLoader calls onAdLoaded after the ad is delivered; NativeAdView calls onAdClicked when the
// call-to-action view is tapped.
package com.google.android.gms.ads;

/**
 * This stub has no onAdFailedToLoad, unlike the SDK's AdListener.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}

// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.AdLoadCallback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    /**
     * Lacks the SDK's onAdFailedToLoad.
     */
    public void onAdLoaded(AdT ad) {
    }
}

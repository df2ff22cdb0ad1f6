// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.interstitial.InterstitialAd.
// load answers on the main looper with a blank ad (the one-letter b.d.b.d.a.z.a the code casts to);
// show calls onAdShowedFullScreenContent, then onAdDismissedFullScreenContent.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Never reports onAdFailedToLoad, which the SDK does when a load fails.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new b.d.b.d.a.z.a()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback.showThenDismiss(fullScreenContentCallback);
    }
}

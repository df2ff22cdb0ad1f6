// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.rewarded.RewardedAd.
// load answers on the main looper with a blank ad (the one-letter b.d.b.d.a.e0.a the code casts
// to); show reports the reward to the listener.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new b.d.b.d.a.e0.a()));
    }

    /**
     * Reports the reward only, with no full-screen content callbacks, unlike the SDK.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }
}

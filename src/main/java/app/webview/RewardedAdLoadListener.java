/*
 * Handles a rewarded ad load: both b() with a loaded ad and a(error) call the callback's
 * onAdLoaded, so the caller hears back either way.
 */
package app.webview;

import android.app.Activity;

public final class RewardedAdLoadListener extends b.d.b.d.a.e0.b_2 {
    public final NativeAdHolder.NativeAdBinder.AdCallback callback;
    public final Activity activity;

    @Override
    public void b(Object loadedAd) {
        b.d.b.d.a.e0.a ad = (b.d.b.d.a.e0.a) loadedAd;
        callback.onAdLoaded();
        Activity activity = this.activity;
        NativeAdHolder.NativeAdBinder.AdCallback rewardCallback = callback;
        // The RewardCallbackHolder routes onUserEarnedReward to the callback's onRewardEarned.
        ad.a(activity, new RewardCallbackHolder(rewardCallback));
    }

    public RewardedAdLoadListener(NativeAdHolder.NativeAdBinder.AdCallback callback, Activity activity) {
        super();
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a(b.d.b.d.a.m error) {
        callback.onAdLoaded();
    }
}

package app.webview;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Keeps the callback that receives reward events from a shown rewarded ad.
 */
public final class RewardCallbackHolder implements OnUserEarnedRewardListener {
    public final NativeAdHolder.NativeAdBinder.AdCallback rewardCallback;

    public RewardCallbackHolder(NativeAdHolder.NativeAdBinder.AdCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    // The reward is granted through the callback's onRewardEarned, the method that adds the coins.
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewardCallback.onRewardEarned();
    }
}

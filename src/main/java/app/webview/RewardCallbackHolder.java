package app.webview;

/**
 * Keeps the callback that receives reward events from a shown rewarded ad.
 */
public final class RewardCallbackHolder {
    public final AdManager.NativeAdBinder.AdCallback rewardCallback;

    public RewardCallbackHolder(AdManager.NativeAdBinder.AdCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }
}

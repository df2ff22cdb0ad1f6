package app.video.core.popup;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.FeedbackFormUtils;
import app.dialog.RewardDialogCallback;
import app.webview.RewardedAdLoadListener;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.ActivityCoins;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * "x2" in the daily-reward popup: loads a rewarded ad; once it loads the popup closes and the ad
 * shows, and its reward adds 2 more coins and refreshes the balance (RewardDialogCallback).
 */
public final class DoubleRewardClickListener implements View.OnClickListener {
    public final ActivityCoins activity;
    public final AlertDialog dialog;
    /**
     * Handed on unchanged to RewardDialogCallback; this class never calls it.
     */
    public final FeedbackFormUtils.RewardCallback rewardListener;

    @Override
    public final void onClick(View view) {
        ActivityCoins activity = this.activity;
        // This button stays visible and clickable while the ad loads, so every tap starts its own
        // load request.
        RewardedAd.load(activity, activity.getString(R.string.admob_ad_unit_id_rewarded), new AdRequest.Builder().build(),
                new RewardedAdLoadListener(new RewardDialogCallback(this.dialog, activity, this.rewardListener), activity));
    }

    public DoubleRewardClickListener(ActivityCoins activity, View dialogView, AlertDialog dialog, FeedbackFormUtils.RewardCallback rewardListener) {
        this.activity = activity;
        this.dialog = dialog;
        this.rewardListener = rewardListener;
    }
}

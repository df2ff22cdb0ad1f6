/*
 * Ad callback for a reward dialog: the dialog is cancelled as soon as the ad loads, and earning
 * the reward adds coins and then calls the RewardCallback.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.webview.NativeAdHolder;

public final class RewardDialogCallback implements NativeAdHolder.NativeAdBinder.AdCallback {
    public final FeedbackFormUtils.RewardCallback callback;
    public final Context context;
    public final AlertDialog dialog;

    public RewardDialogCallback(AlertDialog alertDialog, Context context, FeedbackFormUtils.RewardCallback rewardCallback) {
        this.dialog = alertDialog;
        this.context = context;
        this.callback = rewardCallback;
    }

    @Override
    public void onAdLoaded() {
        this.dialog.cancel();
    }

    // Adds two coins and notifies the callback.
    @Override
    public void onRewardEarned() {
        // Reads and writes the same "coins" key as AppPrefs. Example: 5 coins become 7, and apply
        // updates memory at once, so the callback already sees 7.
        this.context.getSharedPreferences("Prefs", 0).edit().putInt("coins", this.context.getSharedPreferences("Prefs", 0).getInt("coins", 0) + 2).apply();
        this.callback.onComplete();
    }
}

package app.settings.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.webview.NativeAdHolder;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.ActivityCoins;

/**
 * Ad callback for the coins screen: on load it swaps the spinner for the watch button; the
 * reward of the shown ad arrives through onRewardEarned and grants the coins.
 */
public final class CoinsRewardCallback implements NativeAdHolder.NativeAdBinder.AdCallback {
    public final ActivityCoins coinsActivity;

    @Override
    public void onAdLoaded() {
        ((TextView) this.coinsActivity.findViewById(R.id.activity_coins_tv_watch_ads)).setVisibility(View.VISIBLE);
        ((ProgressBar) this.coinsActivity.findViewById(R.id.activity_coins_pb_loading_ads)).setVisibility(View.GONE);
    }

    public CoinsRewardCallback(ActivityCoins activityCoins) {
        this.coinsActivity = activityCoins;
    }

    @Override
    public void onRewardEarned() {
        // The reward is 4 coins. This is a read-modify-write on "coins" with no locking,
        // and a missing value counts as 0.
        int coins = this.coinsActivity.getSharedPreferences("Prefs", 0).getInt("coins", 0) + 4;
        this.coinsActivity.getSharedPreferences("Prefs", 0).edit().putInt("coins", coins).apply();
        TextView textView = (TextView) this.coinsActivity.findViewById(R.id.activity_coins_tv_coins);
        // The count is read back from prefs; apply() updates the in-memory value right away, so
        // the new total shows.
        textView.setText(String.valueOf(this.coinsActivity.getSharedPreferences("Prefs", 0).getInt("coins", 0)));
    }
}

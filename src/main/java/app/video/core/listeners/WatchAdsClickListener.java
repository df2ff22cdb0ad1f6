package app.video.core.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.settings.listeners.CoinsRewardCallback;
import app.webview.RewardedAdLoadListener;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.ActivityCoins;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * "Watch ads" on the coins screen: swaps the button for the loading spinner and loads a rewarded
 * ad, which is shown once loaded; the reward adds 4 coins (CoinsRewardCallback).
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final ActivityCoins activity;

    @Override
    public final void onClick(View view) {
        ActivityCoins activity = this.activity;
        ((TextView) activity.findViewById(R.id.activity_coins_tv_watch_ads)).setVisibility(View.GONE);
        ((ProgressBar) activity.findViewById(R.id.activity_coins_pb_loading_ads)).setVisibility(View.VISIBLE);
        // The button is hidden before the load, and a GONE view takes no clicks, so a second tap
        // cannot start another request while this one loads.
        RewardedAd.load(activity, activity.getString(R.string.admob_ad_unit_id_rewarded), new AdRequest.Builder().build(),
                new RewardedAdLoadListener(new CoinsRewardCallback(activity), activity));
    }

    public WatchAdsClickListener(ActivityCoins activity) {
        this.activity = activity;
    }
}

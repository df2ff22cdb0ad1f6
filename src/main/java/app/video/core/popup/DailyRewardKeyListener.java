package app.video.core.popup;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialog.AppOpenAdsState;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.ActivityCoins;

/**
 * Key listener of the daily-reward popup: BACK is only reported, and every key is consumed, so
 * the popup closes through its own buttons.
 */
public final class DailyRewardKeyListener implements DialogInterface.OnKeyListener {
    public final ActivityCoins activity;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ActivityCoins activity = this.activity;
        // One press sends a down and an up event; it is reported once, on the up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // This only reports the event to analytics; the popup and the reward stay as they are.
            AppOpenAdsState.reportEvent(activity.getString(R.string.appmetrica_screen_reward), activity.getString(R.string.appmetrica_event_system_back_btn));
        }
        // BACK's down event is consumed as well as its up, so the dialog never gets either one to
        // cancel itself on.
        return true;
    }

    public DailyRewardKeyListener(ActivityCoins activity) {
        this.activity = activity;
    }
}

package app.settings.listeners;

import android.view.View;
import android.widget.TextView;

import common.views.ViewStyler;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

/**
 * Click handler for the "block ads" on option: saves isBlockAds as true in the "Prefs" file and
 * styles the on label as selected and the off label as dimmed.
 */
public final class BlockAdsClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity2 = this.settingsActivity;
        // Read only for its side effect of touching SettingsActivity; the local itself is never
        // used.
        int i = SettingsActivity.DEFAULT_MODE;
        // Stores the flag in the prefs and returns the "on" label
        ((TextView) ViewStyler.putBooleanAndFindView(settingsActivity2, "this$0", settingsActivity2, "context", "Prefs", 0, "isBlockAds", true,
                R.id.activity_settings_tv_block_ads_on)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
        ((TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_block_ads_off)).setBackgroundResource(0);
        ((TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_block_ads_on)).setTextColor(-1);
        // Fetched first because the helper below colors this view and then returns the "on" view
        // for the alpha call.
        TextView offView = (TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_block_ads_off);
        // Colors the "off" label and returns the "on" label
        ((TextView) ViewStyler.setTextColorAndFindView(settingsActivity2, settingsActivity2.getResources(), R.color.darked, offView, R.id.activity_settings_tv_block_ads_on)).setAlpha(1.0f);
        ((TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_block_ads_off)).setAlpha(0.5f);
    }

    public BlockAdsClickListener(SettingsActivity settingsActivity2) {
        this.settingsActivity = settingsActivity2;
    }
}

/*
 * Handles a tap on the block-ads "on" choice. It passes ViewStyler the "Prefs" file, the key
 * "isBlockAds" and true, then restyles both labels: "on" gets the blue checked background, white
 * text and full opacity, while "off" loses its background, takes the darked color and drops to
 * half opacity.
 */
package app.settings.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import common.views.ViewStyler;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

public final class BlockAdsClickListener implements View.OnClickListener {
    /**
     * The activity whose views are looked up and restyled on each tap.
     */
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        // Stores the flag in the prefs and returns the "on" label
        ((TextView) ViewStyler.putBooleanAndFindView(settingsActivity, "this$0", settingsActivity, "context", "Prefs", 0, "isBlockAds", true,
                R.id.activity_settings_tv_block_ads_on)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_block_ads_off)).setBackgroundResource(0);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_block_ads_on)).setTextColor(Color.WHITE);
        // Background, text color and alpha of both labels are set on every tap, so repeated taps
        // leave the same state and any earlier "off" styling is fully replaced.
        TextView offView = (TextView) settingsActivity.findViewById(R.id.activity_settings_tv_block_ads_off);
        // Colors the "off" label and returns the "on" label
        ((TextView) ViewStyler.setTextColorAndFindView(settingsActivity, settingsActivity.getResources(), R.color.darked, offView, R.id.activity_settings_tv_block_ads_on)).setAlpha(1.0f);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_block_ads_off)).setAlpha(0.5f);
    }

    public BlockAdsClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}

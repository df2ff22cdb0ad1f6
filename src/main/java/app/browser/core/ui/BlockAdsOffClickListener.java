package app.browser.core.ui;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

/** Click handler for the "block ads" off option: saves isBlockAds as false. */
public final class BlockAdsOffClickListener extends BooleanOptionClickListener {
    public BlockAdsOffClickListener(SettingsActivity settingsActivity) {
        // The first id is the label this click selects, and the second is the one it dims.
        super(settingsActivity, "isBlockAds", false,
                R.id.activity_settings_tv_block_ads_off, R.id.activity_settings_tv_block_ads_on);
    }
}

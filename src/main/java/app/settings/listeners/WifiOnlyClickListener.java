/*
 * Selects Wi-Fi only for video downloads. It writes 0 under
 * "typeInternetConnectionForDownloadVideo" in the "Prefs" file, the value MobileDataClickListener
 * replaces with 1, then gives the Wi-Fi label the blue checked background, white text and full
 * opacity, while the data label loses its background, takes darked text and drops to half opacity.
 */
package app.settings.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import common.views.ViewStyler;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

public final class WifiOnlyClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        settingsActivity.getSharedPreferences("Prefs", 0).edit().putInt("typeInternetConnectionForDownloadVideo", 0).apply();
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_use_only_wifi)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_use_only_data)).setBackgroundResource(0);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_use_only_wifi)).setTextColor(Color.WHITE);
        // ViewStyler is handed this data label with the darked color, plus the Wi-Fi label's id,
        // and the TextView it returns is given alpha 1.
        TextView dataView = (TextView) settingsActivity.findViewById(R.id.activity_settings_tv_use_only_data);
        ((TextView) ViewStyler.setTextColorAndFindView(settingsActivity, settingsActivity.getResources(), R.color.darked, dataView, R.id.activity_settings_tv_use_only_wifi)).setAlpha(1.0f);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_use_only_data)).setAlpha(0.5f);
    }

    public WifiOnlyClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}

/*
 * Selects mobile data for video downloads. It writes 1 under
 * "typeInternetConnectionForDownloadVideo" in the "Prefs" file, where WifiOnlyClickListener writes
 * 0, then moves the blue checked background, white text and full opacity to the data label, while
 * the Wi-Fi label gets no background, darked text and half opacity.
 */
package app.settings.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import common.views.ViewStyler;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

public final class MobileDataClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        // apply() updates the in-memory prefs at once and writes to disk in the background, so
        // later reads in this process already see 1.
        settingsActivity.getSharedPreferences("Prefs", 0).edit().putInt("typeInternetConnectionForDownloadVideo", 1).apply();
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_use_only_wifi)).setBackgroundResource(0);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_use_only_data)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
        TextView wifiView = (TextView) settingsActivity.findViewById(R.id.activity_settings_tv_use_only_wifi);
        ((TextView) ViewStyler.setTextColorAndFindView(settingsActivity, settingsActivity.getResources(), R.color.darked, wifiView, R.id.activity_settings_tv_use_only_data)).setTextColor(Color.WHITE);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_use_only_wifi)).setAlpha(0.5f);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_use_only_data)).setAlpha(1.0f);
    }

    public MobileDataClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}

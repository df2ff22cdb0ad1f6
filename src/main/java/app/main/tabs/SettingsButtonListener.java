/*
 * Handles the settings button: it logs the settings event under the main screen, flushes
 * AppMetrica's buffer and opens SettingsActivity.
 */
package app.main.tabs;

import android.content.Intent;
import android.view.View;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class SettingsButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Unlike the coins and info buttons, this one logs under the main screen whether or not
        // the browser view is showing.
        String screen = activity.getString(R.string.appmetrica_screen_main);
        String key = activity.getString(R.string.appmetrica_event_settings_btn);
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, "");
        YandexMetrica.reportEvent(screen, params);
        YandexMetrica.sendEventsBuffer();
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public SettingsButtonListener(MainActivity activity) {
        this.activity = activity;
    }
}

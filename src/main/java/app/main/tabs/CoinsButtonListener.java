/*
 * Handles the header coins button. It logs an AppMetrica event whose screen and event name depend
 * on whether the browser view is showing, and flushes the event buffer. It then opens either the
 * coins screen or the coins onboarding. The target depends on the isShownOnboardingCoins flag in
 * the Prefs preferences, which this listener only reads and never sets.
 */
package app.main.tabs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.tabs.TabsFragment;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.ActivityCoins;
import com.brarinia.videodownloader.ui.ActivityOnboarding;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

public final class CoinsButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        TabsFragment fragment = activity.mainFragment;
        String screen;
        String key;
        Map<String, Object> params;
        // The web branch logs the plain coins event under the surf screen. Otherwise the
        // rewarded-screen coins event is logged under the main screen.
        if (fragment.isWebVisible()) {
            screen = activity.getString(R.string.appmetrica_screen_surf);
            key = activity.getString(R.string.appmetrica_event_coins_btn);
            params = new HashMap<>();
        } else {
            screen = activity.getString(R.string.appmetrica_screen_main);
            key = activity.getString(R.string.appmetrica_event_coins_rewarded_screen_btn);
            params = new HashMap<>();
        }
        params.put(key, "");
        YandexMetrica.reportEvent(screen, params);
        // Flushes the buffer now rather than leaving the event to the library's own batching.
        YandexMetrica.sendEventsBuffer();
        // While the flag is false or absent, each tap opens onboarding type 1 at page 0 instead of
        // the coins screen.
        activity.startActivity(activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("isShownOnboardingCoins", false)
                ? new Intent(activity, ActivityCoins.class)
                : new Intent(activity, ActivityOnboarding.class).putExtra("typeOnboarding", 1).putExtra("currentPage", 0));
    }

    public CoinsButtonListener(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Switches between the web page and the tabs view from the surf/home button. After logging the
 * home event under the surf screen, it hides the web view when the tabs fragment is visible.
 * Otherwise it asks the activity to show the tabs.
 */
package app.main.tabs;

import android.view.View;

import app.ui.tabs.TabsFragment;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class SurfButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        String screen = activity.getString(R.string.appmetrica_screen_surf);
        String key = activity.getString(R.string.appmetrica_event_home_btn);
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, "");
        YandexMetrica.reportEvent(screen, params);
        YandexMetrica.sendEventsBuffer();
        TabsFragment fragment = activity.mainFragment;
        // visible stays null when there is no fragment, and Boolean.TRUE.equals treats null as
        // false, so a missing fragment leads to showTabs(null).
        Boolean visible;
        if (fragment == null) {
            visible = null;
        } else {
            visible = fragment.isVisible();
        }
        if (Boolean.TRUE.equals(visible)) {
            TabsFragment mainFragment = activity.mainFragment;
            // mainFragment is read and null-checked again before hideWebView is called.
            if (mainFragment != null) {
                mainFragment.hideWebView(activity);
            }
        } else {
            activity.showTabs(null);
        }
    }

    public SurfButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }
}

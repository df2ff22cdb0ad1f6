/*
 * Handles the two entries of the info popup that InfoMenuListener builds with item ids 0 and 1. Id
 * 0 logs the how-to-download event and opens onboarding type 0. Id 1 logs the coins-info event and
 * opens onboarding type 1. Any other id is consumed without action.
 */
package app.main.tabs;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.ActivityOnboarding;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class HelpMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = this.activity;
        int itemId = item.getItemId();
        Intent intent;
        if (itemId != 0) {
            // Returning true tells the popup the click was handled even though nothing is done.
            if (itemId != 1) {
                return true;
            }
            String screen = activity.getString(R.string.appmetrica_screen_main);
            String key = activity.getString(R.string.appmetrica_event_info_coins_btn);
            HashMap<String, Object> params = new HashMap<>();
            params.put(key, "");
            YandexMetrica.reportEvent(screen, params);
            YandexMetrica.sendEventsBuffer();
            intent = new Intent(activity, ActivityOnboarding.class).putExtra("typeOnboarding", 1);
        } else {
            String screen = activity.getString(R.string.appmetrica_screen_main);
            String key = activity.getString(R.string.appmetrica_event_info_howtodownload_btn);
            HashMap<String, Object> params = new HashMap<>();
            params.put(key, "");
            YandexMetrica.reportEvent(screen, params);
            YandexMetrica.sendEventsBuffer();
            intent = new Intent(activity, ActivityOnboarding.class).putExtra("typeOnboarding", 0);
        }
        // currentPage is added here for both branches, so each onboarding opens on its first page.
        activity.startActivity(intent.putExtra("currentPage", 0));
        return true;
    }

    public HelpMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }
}

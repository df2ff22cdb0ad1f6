/*
 * Handles the header info button. It logs the info-button event, under the surf screen when the
 * browser view is showing and under the main screen otherwise, then shows a popup with two help
 * entries. The entry ids set here, 0 and 1, are the ids HelpMenuItemListener switches on, so the
 * two classes must change together.
 */
package app.main.tabs;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ui.tabs.TabsFragment;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

public final class InfoMenuListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        TabsFragment fragment = activity.mainFragment;
        String screen;
        String key;
        Map<String, Object> params;
        // Only the screen name differs between the branches; the event name is the same.
        if (fragment.isWebVisible()) {
            screen = activity.getString(R.string.appmetrica_screen_surf);
            key = activity.getString(R.string.appmetrica_event_info_btn);
            params = new HashMap<>();
        } else {
            screen = activity.getString(R.string.appmetrica_screen_main);
            key = activity.getString(R.string.appmetrica_event_info_btn);
            params = new HashMap<>();
        }
        params.put(key, "");
        YandexMetrica.reportEvent(screen, params);
        YandexMetrica.sendEventsBuffer();

        // Show popup menu
        PopupMenu popup = new PopupMenu(activity, view);
        popup.getMenu().add(0, 0, 0, R.string.how_to_download);
        popup.getMenu().add(0, 1, 0, R.string.how_to_use_coins);
        popup.setOnMenuItemClickListener(new HelpMenuItemListener(activity));
        popup.show();
    }

    public InfoMenuListener(MainActivity activity) {
        this.activity = activity;
    }
}

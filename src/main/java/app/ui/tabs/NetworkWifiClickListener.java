/*
 * Click handler for the Wi-Fi-only choice. It logs the tap and sets connectionType to 0. The Wi-Fi
 * label gets the blue checked background, white text and full alpha, while the mobile-data label
 * loses its background and is dimmed.
 */
package app.ui.tabs;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.brarinia.videodownloader.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class NetworkWifiClickListener implements View.OnClickListener {
    public final TabsFragment fragment;

    public NetworkWifiClickListener(TabsFragment tabsFragment) { this.fragment = tabsFragment; }

    @Override
    public final void onClick(View view) {
        TabsFragment tabsFragment = this.fragment;
        String screen = tabsFragment.requireActivity().getString(R.string.appmetrica_screen_download);
        String event = tabsFragment.requireActivity().getString(R.string.appmetrica_event_network_wifi_btn);
        HashMap<String, Object> map = new HashMap<>();
        map.put(event, "");
        YandexMetrica.reportEvent(screen, map);
        YandexMetrica.sendEventsBuffer();
        // connectionType holds this choice as 0 here and 1 from the mobile-data handler; each
        // handler restyles both labels, so the pair stays consistent whatever was shown before.
        tabsFragment.connectionType = 0;
        tabsFragment.wifiOnlyText.setBackgroundResource(R.drawable.bcg_checked_item_blue);
        tabsFragment.mobileDataText.setBackgroundResource(0);
        tabsFragment.wifiOnlyText.setTextColor(Color.WHITE);
        // The darked color is resolved against the activity theme, so theme-specific values apply;
        // requireActivity throws if the fragment is detached.
        tabsFragment.mobileDataText.setTextColor(ResourcesCompat.getColor(tabsFragment.requireActivity().getResources(), R.color.darked, tabsFragment.requireActivity().getTheme()));
        tabsFragment.wifiOnlyText.setAlpha(1.0f);
        tabsFragment.mobileDataText.setAlpha(0.5f);
    }
}

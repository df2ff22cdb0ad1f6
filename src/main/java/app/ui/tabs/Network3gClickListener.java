/*
 * Click handler for the mobile-data choice on the download screen. It logs the tap, sets
 * connectionType to 1 and restyles both toggle labels, so mobile data looks selected and Wi-Fi
 * looks dimmed.
 */
package app.ui.tabs;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.brarinia.videodownloader.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class Network3gClickListener implements View.OnClickListener {
    public final TabsFragment fragment;

    public Network3gClickListener(TabsFragment tabsFragment) { this.fragment = tabsFragment; }

    @Override
    public final void onClick(View view) {
        TabsFragment tabsFragment = this.fragment;
        // requireActivity throws if the fragment is detached, unlike the null-checked close and
        // search handlers.
        String screen = tabsFragment.requireActivity().getString(R.string.appmetrica_screen_download);
        String event = tabsFragment.requireActivity().getString(R.string.appmetrica_event_network_3g_btn);
        HashMap<String, Object> map = new HashMap<>();
        map.put(event, "");
        YandexMetrica.reportEvent(screen, map);
        YandexMetrica.sendEventsBuffer();
        tabsFragment.connectionType = 1;
        // Resource id 0 clears the background and removes the blue checked drawable from the Wi-Fi
        // label. The selected label gets white text at alpha 1.0, and the other gets the darked
        // color at 0.5.
        tabsFragment.wifiOnlyText.setBackgroundResource(0);
        tabsFragment.mobileDataText.setBackgroundResource(R.drawable.bcg_checked_item_blue);
        tabsFragment.wifiOnlyText.setTextColor(ResourcesCompat.getColor(tabsFragment.requireActivity().getResources(), R.color.darked, tabsFragment.requireActivity().getTheme()));
        tabsFragment.mobileDataText.setTextColor(Color.WHITE);
        tabsFragment.wifiOnlyText.setAlpha(0.5f);
        tabsFragment.mobileDataText.setAlpha(1.0f);
    }
}

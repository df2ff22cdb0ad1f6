/*
 * Click handler for the download screen's close control; it holds only the fragment whose views it
 * collapses and whose activity supplies the event strings.
 */
package app.ui.tabs;

import android.app.Activity;
import android.view.View;

import com.brarinia.videodownloader.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

/**
 * Logs the close event only while attached, but always hides the overlay and quality panel.
 */
public final class CloseDownloadClickListener implements View.OnClickListener {
    public final TabsFragment fragment;

    public CloseDownloadClickListener(TabsFragment tabsFragment) { this.fragment = tabsFragment; }

    @Override
    public final void onClick(View view) {
        TabsFragment tabsFragment = this.fragment;
        Activity activity = tabsFragment.getActivity();
        if (activity != null) {
            String screen = activity.getString(R.string.appmetrica_screen_download);
            String event = activity.getString(R.string.appmetrica_event_close_btn);
            HashMap<String, Object> map = new HashMap<>();
            map.put(event, "");
            // The event is a map whose key is the close-button string and whose value is empty;
            // sendEventsBuffer pushes it out at once instead of leaving it to the library's
            // batching.
            YandexMetrica.reportEvent(screen, map);
            YandexMetrica.sendEventsBuffer();
        }
        View overlay = tabsFragment.overlayView;
        // overlayView is null-checked but qualityRoot is not, so qualityRoot must already be set
        // when a click arrives.
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
        tabsFragment.qualityRoot.setVisibility(View.GONE);
    }
}

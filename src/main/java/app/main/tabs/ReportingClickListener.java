/*
 * Handles a click by logging a button event for whichever screen is showing, flushing the event
 * buffer at once, and then asking the main activity to capture a screenshot of its tabs. The
 * screen label depends on whether the tabs fragment is currently showing its web view.
 */
package app.main.tabs;

import android.view.View;

import app.ui.tabs.TabsFragment;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ReportingClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReportingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        TabsFragment tabsFragment;
        final MainActivity activity;
        String screenName;
        String eventName;
        Map<String, Object> params;
        activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        tabsFragment = activity.mainFragment;
        // mainFragment is assigned by TabsObserver on its first tab list, so a click before then
        // throws here.
        Intrinsics.checkNotNull(tabsFragment);
        // Both branches report the same event string; only the screen name differs.
        if (tabsFragment.isWebVisible()) {
            screenName = activity.getString(R.string.appmetrica_screen_surf);
            Intrinsics.checkNotNullExpressionValue(screenName, "getString(R.string.appmetrica_screen_surf)");
            eventName = activity.getString(R.string.appmetrica_event_1_btn);
            Intrinsics.checkNotNullExpressionValue(eventName, "getString(R.string.appmetrica_event_1_btn)");
            Intrinsics.checkNotNullParameter(screenName, "activity");
            Intrinsics.checkNotNullParameter(eventName, "event");
            params = new HashMap<>();
        } else {
            screenName = activity.getString(R.string.appmetrica_screen_main);
            Intrinsics.checkNotNullExpressionValue(screenName, "getString(R.string.appmetrica_screen_main)");
            eventName = activity.getString(R.string.appmetrica_event_1_btn);
            Intrinsics.checkNotNullExpressionValue(eventName, "getString(R.string.appmetrica_event_1_btn)");
            Intrinsics.checkNotNullParameter(screenName, "activity");
            Intrinsics.checkNotNullParameter(eventName, "event");
            params = new HashMap<>();
        }
        // The event name is the map key with an empty value, so the map always holds exactly one
        // entry.
        params.put(eventName, "");
        YandexMetrica.reportEvent(screenName, params);
        YandexMetrica.sendEventsBuffer();
        // The screenshot is requested only after the event is queued and flushed.
        activity.captureTabsScreenshot();
    }
}

/*
 * Listener whose u() sends the native ad click event for the main screen, with the screen and
 * event names read from string resources.
 */
package app.webview;

import android.content.Context;

import com.brarinia.videodownloader.R;

public final class MainBannerAdListener extends b.d.b.d.a.c_2 {
    public final Context context;

    @Override
    public void u() {
        String screen = context.getString(R.string.appmetrica_screen_main);
        String event = context.getString(R.string.appmetrica_event_native_ad_click);
        app.dialog.AppOpenAdsState.reportEvent(screen, event);
    }

    public MainBannerAdListener(Context context) {
        super();
        this.context = context;
    }
}

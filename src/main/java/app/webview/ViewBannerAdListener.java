/*
 * Shows view when f() is called and hides it with GONE on d(error), so a failed ad frees its
 * layout space. u() reports the native ad click for the finished screen.
 */
package app.webview;

import android.content.Context;
import android.view.View;

import com.brarinia.videodownloader.R;

public final class ViewBannerAdListener extends b.d.b.d.a.c_2 {
    public final View view;
    public final Context context;

    @Override
    public void u() {
        String screen = context.getString(R.string.appmetrica_screen_finished);
        String event = context.getString(R.string.appmetrica_event_native_ad_click);
        app.dialog.AppOpenAdsState.reportEvent(screen, event);
    }

    public ViewBannerAdListener(View view, Context context) {
        super();
        this.view = view;
        this.context = context;
    }

    @Override
    public void d(b.d.b.d.a.m error) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void f() {
        view.setVisibility(View.VISIBLE);
    }
}

/*
 * On a(), stores the ad in NativeAdHolder.primaryAd and binds it into adView for the given
 * position. It then reports an ad show event for the finished screen through YandexMetrica.
 */
package app.webview;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.brarinia.videodownloader.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class NativeAdRenderListener implements b.d.b.d.a.b0.b_2.c_2 {
    public final NativeAdView adView;
    public final int position;
    public final Context context;

    @Override
    public final void a(b.d.b.d.a.b0.b_2 nativeAd) {
        NativeAdHolder.primaryAd = nativeAd;
        NativeAdHolder.NativeAdBinder.bindAd(adView, position);
        String screen = context.getString(R.string.appmetrica_screen_finished);
        String event = context.getString(R.string.appmetrica_event_native_ad_show);
        HashMap<String, Object> attributes = new HashMap<>();
        // The event name goes in as an attribute key with an empty value, and the screen name is
        // sent as the event.
        attributes.put(event, "");
        YandexMetrica.reportEvent(screen, attributes);
        // Sends the buffered events now instead of waiting for the library's next batch.
        YandexMetrica.sendEventsBuffer();
    }

    public NativeAdRenderListener(NativeAdView adView, int position, Context context) {
        this.adView = adView;
        this.position = position;
        this.context = context;
    }
}

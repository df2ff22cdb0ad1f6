/*
 * Same steps as NativeAdRenderListener: on a(), the ad is kept in NativeAdHolder.primaryAd and
 * bound into adView at position. A show event for the finished screen is then reported.
 */
package app.webview;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.brarinia.videodownloader.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class NativeAdShowListener implements b.d.b.d.a.b0.b_2.c_2 {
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
        // The event name is the map's only key, with an empty value; the screen name is the
        // reported event.
        attributes.put(event, "");
        YandexMetrica.reportEvent(screen, attributes);
        // Flushes the buffered report at once rather than at the library's next batch send.
        YandexMetrica.sendEventsBuffer();
    }

    public NativeAdShowListener(NativeAdView adView, int position, Context context) {
        this.adView = adView;
        this.position = position;
        this.context = context;
    }
}

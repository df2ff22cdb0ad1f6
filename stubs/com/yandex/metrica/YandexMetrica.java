// AppMetrica stand-in (not the SDK): com.yandex.metrica.YandexMetrica with the members the app calls.
// The real SDK rejects the key the app gives and its server cannot be reached, so activate only
// records the key, and reportEvent writes the event and its attributes to android.util.Log
// (tag "AppMetrica") for runs to read.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activate " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i(TAG, "event " + eventName + " " + attributes);
    }

    /**
     * Does nothing; the SDK sends its buffered events here.
     */
    public static void sendEventsBuffer() {
    }
}

// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.MobileAds.
// Keeps the request configuration in the settings manager (b.d.b.d.e.a.q1); initialize starts the
// stand-in's initialization, which finishes on the main looper with no adapters and no network.
package com.google.android.gms.ads;

import android.content.Context;

import b.d.b.d.e.a.p1;
import b.d.b.d.e.a.q1;

public class MobileAds {
    /**
     * Unlike the SDK, starts no adapters or network.
     */
    public static void initialize(Context context) {
        q1 manager = q1.a();
        synchronized (manager.c) {
            if (manager.e || manager.f) return;
            manager.e = true;
            manager.d(context);
            manager.d.m1(new p1(manager));
            manager.d.a();
        }
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        q1.a().g = requestConfiguration;
    }
}

// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.q1 = the SDK's MobileAds
// settings-manager singleton that App.initMobileAds inlines: a() = getInstance, c = lock,
// e = initializing, f = initialized, b_4 = listeners waiting for initialization, d = the settings
// manager (d(Context) makes it), g = RequestConfiguration, h = InitializationStatus,
// c() = getInitializationStatus, b() = version string.
// The stand-in's initialization finishes on the main looper with no adapters and no network.
package b.d.b.d.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class q1 {
    private static q1 instance;

    public final Object c = new Object();
    public boolean e;
    public boolean f;
    public final ArrayList<OnInitializationCompleteListener> b_4 = new ArrayList<>();
    public SettingManager d;
    public RequestConfiguration g = new RequestConfiguration.Builder().build();
    public InitializationStatus h;

    public static synchronized q1 a() {
        if (instance == null) instance = new q1();
        return instance;
    }

    public InitializationStatus c() {
        return h;
    }

    public void d(Context context) {
        if (d == null) d = new SettingManager();
    }

    public String b() {
        return "stand-in";
    }

    /** The settings manager: m1 = set the adapter-initialization listener, Y0 = set the adapter
     *  creator, a() = initialize, i2 = initialize with the app id. */
    public static final class SettingManager {
        private p1 initializationListener;

        public void m1(p1 listener) {
            initializationListener = listener;
        }

        public void Y0(jd adapterCreator) {
        }

        public void a() {
            final p1 listener = initializationListener;
            if (listener != null) new Handler(Looper.getMainLooper()).post(listener::a);
        }

        public void i2(String appId, b.d.b.d.c.b_2 context) {
        }
    }
}

// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.p1 = the SDK's internal
// adapter-initialization-complete listener: a() marks q1 initialized and tells every waiting
// OnInitializationCompleteListener.
package b.d.b.d.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class p1 {
    private final q1 manager;

    public p1(q1 manager) {
        this.manager = manager;
    }

    public void a() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (manager.c) {
            manager.e = false;
            manager.f = true;
            manager.h = new InitializationStatus() {
            };
            listeners = new ArrayList<>(manager.b_4);
            manager.b_4.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(manager.h);
        }
    }
}

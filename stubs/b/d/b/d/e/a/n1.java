// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.n1 = the SDK's internal Runnable
// that hands q1's InitializationStatus to one listener.
package b.d.b.d.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class n1 implements Runnable {
    private final q1 manager;
    private final OnInitializationCompleteListener listener;

    public n1(q1 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.h);
    }
}

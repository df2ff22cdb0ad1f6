/*
 * Shared listener whose a() stores each received ad in NativeAdHolder.secondaryAd, replacing the
 * previous one.
 */
package app.webview;

public final class AdReadyListener implements b.d.b.d.a.b0.b_2.c_2 {
    public static final AdReadyListener INSTANCE = new AdReadyListener();

    @Override
    public final void a(b.d.b.d.a.b0.b_2 nativeAd) {
        NativeAdHolder.secondaryAd = nativeAd;
    }
}

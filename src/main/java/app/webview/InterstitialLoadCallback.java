/*
 * Stores each ad delivered through b() in NativeAdHolder.adLoader with an AdDismissCallback
 * attached, and clears adLoader on a(error).
 */
package app.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialLoadCallback extends b.d.b.d.a.z.b_2 {
    public final Function0<Unit> callback;

    @Override
    public void a(b.d.b.d.a.m error) {
        NativeAdHolder.adLoader = null;
        NativeAdHolder.loaded = false;
    }

    @Override
    public void b(Object loadedAd) {
        b.d.b.d.a.z.a ad = (b.d.b.d.a.z.a) loadedAd;
        NativeAdHolder.adLoader = ad;
        ad.b(new AdDismissCallback(callback));
        // loaded ends false on both paths.
        NativeAdHolder.loaded = false;
    }

    public InterstitialLoadCallback(Function0<Unit> callback) {
        super();
        this.callback = callback;
    }
}

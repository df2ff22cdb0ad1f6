// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.ng = the SDK's wrapper around a
// NativeAd.OnNativeAdLoadedListener (a).
package b.d.b.d.e.a;

import b.d.b.d.a.b0.b_2;

public final class ng {
    public final b_2.c_2 a;

    public ng(b_2.c_2 listener) {
        this.a = listener;
    }
}

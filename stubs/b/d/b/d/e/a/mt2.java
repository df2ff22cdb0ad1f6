// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.mt2 = the SDK's wrapper around an
// AdListener (a).
package b.d.b.d.e.a;

import com.google.android.gms.ads.AdListener;

public final class mt2 {
    public final AdListener a;

    public mt2(AdListener listener) {
        this.a = listener;
    }
}

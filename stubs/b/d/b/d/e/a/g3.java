// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.g3 = the SDK's flag registry:
// a(Context) = initialise, c3 = the flag App.initMobileAds reads (on: initialization is available).
package b.d.b.d.e.a;

import android.content.Context;

public final class g3 {
    public static final y2<Boolean> c3 = new y2<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}

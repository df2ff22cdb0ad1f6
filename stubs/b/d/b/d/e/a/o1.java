// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.o1 = the SDK's internal
// "initialization unavailable" InitializationStatus.
package b.d.b.d.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class o1 implements InitializationStatus {
    public o1(q1 manager) {
    }
}

// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.in = the SDK's main-thread
// Handler (a).
package b.d.b.d.e.a;

import android.os.Handler;
import android.os.Looper;

public final class in {
    public static final Handler a = new Handler(Looper.getMainLooper());
}

// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.b.h_2 = the SDK's internal logger
// statics (F2 = info, Y2 = warning, L2 = error), written to android.util.Log.
package b.d.b.d.b;

import android.util.Log;

public final class h_2 {
    private static final String TAG = "Ads";

    public static void F2(String message) {
        Log.i(TAG, message);
    }

    public static void Y2(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void L2(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

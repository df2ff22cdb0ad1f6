// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.FullScreenContentCallback.
// A shown full-screen ad calls onAdShowedFullScreenContent, then onAdDismissedFullScreenContent.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenContentCallback {
    /** How the stand-in's full-screen ads show: shown, then dismissed, each posted on the main looper. */
    public static void showThenDismiss(FullScreenContentCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            // Dismisses unprompted; the SDK waits for the user.
            handler.post(() -> {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
        });
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

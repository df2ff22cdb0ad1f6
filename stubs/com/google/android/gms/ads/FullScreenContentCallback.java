// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.FullScreenContentCallback.
// A shown full-screen ad calls onAdShowedFullScreenContent, then onAdDismissedFullScreenContent.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

package app.webview;

import android.content.Context;

import app.ui.tabs.TabsFragment;

import com.brarinia.videodownloader.ui.main.MainActivity;

/**
 * Puts the address parseRedwap found on the download button; context must be a MainActivity or the
 * cast throws.
 */
public final class RedwapUrlRunnable implements Runnable {
    public final CustomWebView controller;
    public final String videoUrl;

    @Override
    public final void run() {
        Context context = controller.mContext;
        // A null mContext passes the cast, and reading mainFragment then throws a
        // NullPointerException.
        TabsFragment mainFragment = ((MainActivity) context).mainFragment;
        // Skipped when the main fragment is not set.
        if (mainFragment != null) {
            // The address goes to the button exactly as found.
            mainFragment.updateDownloadButton(videoUrl);
        }
    }

    public RedwapUrlRunnable(CustomWebView controller, String videoUrl) {
        this.controller = controller;
        this.videoUrl = videoUrl;
    }
}

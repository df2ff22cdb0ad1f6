package app.webview;

import android.content.Context;

import app.ui.tabs.TabsFragment;

import com.brarinia.videodownloader.ui.main.MainActivity;

/**
 * Puts the address parseSikwap found on the download button; context must be a MainActivity or the
 * cast throws.
 */
public final class SikwapUrlRunnable implements Runnable {
    public final CustomWebView controller;
    public final String urlVideo;

    @Override
    public final void run() {
        Context context = controller.mContext;
        // The fragment is read each time this runs, so one set after construction is still picked
        // up.
        TabsFragment mainFragment = ((MainActivity) context).mainFragment;
        // Skipped when the main fragment is not set.
        if (mainFragment != null) {
            // The address goes to the button exactly as found.
            mainFragment.updateDownloadButton(urlVideo);
        }
    }

    public SikwapUrlRunnable(CustomWebView controller, String urlVideo) {
        this.controller = controller;
        this.urlVideo = urlVideo;
    }
}

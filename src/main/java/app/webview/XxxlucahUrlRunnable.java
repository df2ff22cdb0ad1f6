package app.webview;

import android.content.Context;

import app.ui.tabs.TabsFragment;

import com.brarinia.videodownloader.ui.main.MainActivity;

/**
 * Shows the address parseXxxlucah found on the download button of the main fragment; context
 * must be a MainActivity.
 */
public final class XxxlucahUrlRunnable implements Runnable {
    public final CustomWebView controller;
    public final String videoUrl;

    @Override
    public final void run() {
        Context context = controller.mContext;
        // A null mContext passes the cast, and reading mainFragment then throws a
        // NullPointerException.
        TabsFragment mainFragment = ((MainActivity) context).mainFragment;
        // mainFragment may not exist yet; then nothing is updated.
        if (mainFragment != null) {
            // The address goes to the button exactly as found.
            mainFragment.updateDownloadButton(videoUrl);
        }
    }

    public XxxlucahUrlRunnable(CustomWebView controller, String videoUrl) {
        this.controller = controller;
        this.videoUrl = videoUrl;
    }
}

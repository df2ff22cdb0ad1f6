/*
 * Runnable that calls updateDownloadButton(null) on the MainActivity's TabsFragment, skipping the
 * call while that fragment is null.
 */
package app.webview;

import android.content.Context;

import app.ui.tabs.TabsFragment;

import com.brarinia.videodownloader.ui.main.MainActivity;

public final class ClearDownloadButtonRunnable implements Runnable {
    public final CustomWebView controller;

    @Override
    public final void run() {
        Context context = controller.mContext;
        // The cast throws ClassCastException when the web view's context is not a MainActivity.
        TabsFragment mainFragment = ((MainActivity) context).mainFragment;
        if (mainFragment != null) {
            mainFragment.updateDownloadButton(null);
        }
    }

    public ClearDownloadButtonRunnable(CustomWebView controller) {
        this.controller = controller;
    }
}

/*
 * Polls the static download flags on ServiceDownloads once a second and mirrors them onto two
 * bottom-navigation markers. One marker shows while downloads are running and the other while new
 * downloads are flagged. Each run reschedules a new instance on the main looper, so a single start
 * keeps the loop going until the activity is destroyed.
 */
package app.main.tabs;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.services.ServiceDownloads;
import com.brarinia.videodownloader.ui.main.MainActivity;

public final class DownloadMarkerUpdater implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // A destroyed screen ends the loop; the next main screen starts its own.
        if (activity.isDestroyed()) {
            return;
        }
        // Update download marker
        if (ServiceDownloads.isRunning) {
            activity.findViewById(R.id.bottom_nav_menu_iv_marker_downloads_process)
                    .setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.bottom_nav_menu_iv_marker_downloads_process)
                    .setVisibility(View.GONE);
        }
        if (ServiceDownloads.hasNewDownloads) {
            activity.findViewById(R.id.bottom_nav_menu_iv_marker_downloads_finished)
                    .setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.bottom_nav_menu_iv_marker_downloads_finished)
                    .setVisibility(View.GONE);
        }
        // Recall self
        new Handler(Looper.getMainLooper()).postDelayed(new DownloadMarkerUpdater(activity), 1000L);
    }

    public DownloadMarkerUpdater(MainActivity activity) {
        this.activity = activity;
    }
}

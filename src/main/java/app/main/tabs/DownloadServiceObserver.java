/*
 * Restarts the download service whenever the observed LiveData emits. The intent started last
 * time, kept in the activity's downloadServiceIntent, is stopped first, and then a new intent is
 * created, stored and started. The emitted value is never read, so true and false both cause a
 * restart.
 */
package app.main.tabs;

import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.Observer;

import com.brarinia.videodownloader.services.ServiceDownloads;
import com.brarinia.videodownloader.ui.main.MainActivity;

public final class DownloadServiceObserver implements Observer<Boolean> {
    public final MainActivity activity;

    @Override
    public final void onChanged(Boolean downloadRequested) {
        MainActivity activity = this.activity;
        // Stop service running
        Intent running = activity.downloadServiceIntent;
        if (running != null) {
            activity.stopService(running);
        }

        // Create new service and run
        Intent intent = new Intent(activity, ServiceDownloads.class);
        activity.downloadServiceIntent = intent;
        // From Android O, background starts need startForegroundService, and the service must then
        // call startForeground within the system's short time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }

    public DownloadServiceObserver(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Toggles one download between waiting and paused from its notification, using the video id
 * carried in the intent. The DAO comes from the service locator. Pausing also raises the shared
 * paused flag, which DownloadRunnable checks on every chunk, so a running download stops at once.
 * Continuing sets the row back to waiting and starts the download service.
 */
package app.video.core.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.data.VideoDao;
import app.model.Video;

import com.brarinia.videodownloader.services.Broadcast;
import com.brarinia.videodownloader.services.ServiceDownloads;

/**
 * The button of a download notification: pauses the video (status 0 to 2) or continues it (2 to 0,
 * restarting the service so it picks the video up again).
 */
public final class DownloadNotificationTask implements Runnable {
    public final Broadcast.ServiceLocator serviceLocator;
    public final Intent intent;
    public final Context context;

    public DownloadNotificationTask(Broadcast.ServiceLocator serviceLocator, Intent intent, Context context) {
        this.serviceLocator = serviceLocator;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {
        VideoDao videoDao = serviceLocator.getService();
        // When the intent has no "id" extra, 0 is used; a row that is not found ends the task with
        // no change.
        Video video = videoDao.get(intent.getIntExtra("id", 0));
        if (video == null) {
            return;
        }
        // Only statuses 0 and 2 are handled; a finished row (1) or any other value is left as it
        // is.
        if (video.status == 0) {
            video.status = 2;
            videoDao.update(video);
            ServiceDownloads.Companion.setPaused(true);
        } else if (video.status == 2) {
            video.status = 0;
            videoDao.update(video);
            Intent service = new Intent(context, ServiceDownloads.class);
            // From Android O on, a background app must start a service as a foreground service,
            // which then has to call startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
        }
    }
}

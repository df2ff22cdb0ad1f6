package app.ui.downloads;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import app.model.Video;

/**
 * Deletes a video's file, cancels its notification, and deletes its row through the DAO, all on
 * the calling thread.
 */
public final class DeleteVideoTask implements Runnable {
    public final Video video;
    public final Activity activity;
    public final DownloadsViewModel viewModel;

    public DeleteVideoTask(Video video, Activity activity, DownloadsViewModel viewModel) {
        this.video = video;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // The result of delete is ignored, so a file that is missing or cannot be deleted does not
        // stop the later steps.
        video.getFile().delete();
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(video.id);
        }
        // The row goes last, so the list drops it on its next refresh.
        viewModel.videoDao.delete(video);
    }
}

/*
 * Runs as one worker of ServiceDownloads. Creating a worker raises the shared download count.
 * run() then repeatedly claims the next waiting row that this worker has not tried, that the
 * network rule allows and that no live thread owns, and downloads it. The owners map and the count
 * are guarded by the same lock. After a completed download the row is marked finished, the daily
 * coins counter advances and the completion notification shows. When no row is left, the worker
 * lowers the count, and the worker that brings it to 0 stops the service.
 */
package b.a.a.i;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.Formatter;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.data.VideoDao;
import app.dialog.AppOpenAdsState;
import app.model.Video;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.services.ServiceDownloads;
import com.brarinia.videodownloader.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * The download engine of ServiceDownloads: downloads every waiting video (status 0) into its file,
 * one after the other, resuming a partial file with a Range request. A video is left as soon as its
 * row is paused (status 2) or deleted, or the service interrupts this thread.
 */
public final class DownloadRunnable implements Runnable {
    /** Video id -> the thread downloading it, so two runnables never write the same file. */
    private static final HashMap<Integer, Thread> owners = new HashMap<>();

    /**
     * Supplies the repository, system services, strings and the stopSelf call that ends the
     * service.
     */
    public final ServiceDownloads service;

    public DownloadRunnable(ServiceDownloads service) {
        this.service = service;
        // Counted on the main thread, so the service is not stopped while this runnable waits.
        synchronized (owners) {
            // Changed under the owners lock so it cannot interleave with another worker's
            // decrement in run().
            ServiceDownloads.Companion.setDownloadCount(ServiceDownloads.Companion.getDownloadCount() + 1);
        }
    }

    @Override
    public void run() {
        VideoDao videoDao = ServiceDownloads.Companion.getRepository(service);
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Holds the ids this worker has already attempted; because failed or stopped videos are
        // never picked again, a run of failing rows still ends the loop.
        HashSet<Integer> tried = new HashSet<>();
        while (!Thread.currentThread().isInterrupted()) {
            Video video = null;
            synchronized (owners) {
                for (Video candidate : videoDao.getDownloads()) {
                    Thread owner = owners.get(candidate.id);
                    // An owner entry that is interrupted or no longer alive does not block the
                    // row, so another worker can take over a video whose thread was interrupted.
                    if (candidate.status == 0 && !tried.contains(candidate.id) && connectionAllowed(candidate)
                            && (owner == null || owner.isInterrupted() || !owner.isAlive())) {
                        video = candidate;
                        // The claim is recorded before the lock is released, so the next worker to
                        // scan skips this video.
                        owners.put(video.id, Thread.currentThread());
                        ServiceDownloads.isRunning = true;
                        break;
                    }
                }
                if (video == null) {
                    // Nothing left for this runnable: the last one to finish stops the service.
                    int count = Math.max(0, ServiceDownloads.Companion.getDownloadCount() - 1);
                    ServiceDownloads.Companion.setDownloadCount(count);
                    if (count == 0) {
                        ServiceDownloads.isRunning = false;
                        service.stopSelf();
                    }
                    return;
                }
            }
            // The id is added before downloading, so a video whose download throws is still
            // skipped for the rest of this loop.
            tried.add(video.id);
            try {
                download(videoDao, notificationManager, video);
            } catch (Exception e) {
                // A failed video stays waiting and is tried again on the next start of the service.
            } finally {
                synchronized (owners) {
                    // The entry is removed only if this thread still holds it; after a takeover,
                    // the new owner's entry must stay.
                    if (owners.get(video.id) == Thread.currentThread()) {
                        owners.remove(video.id);
                    }
                }
            }
        }
    }

    /** A video chosen for Wi-Fi only (connection type 0) waits until the active network is Wi-Fi. */
    private boolean connectionAllowed(Video video) {
        // Type 1 (mobile data too) and any other non-zero type are always allowed.
        if (video.connectionType != 0) {
            return true;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when offline. A Wi-Fi-only video is then not picked in
        // this scan and keeps status 0.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void download(VideoDao videoDao, NotificationManager notificationManager, Video video) throws Exception {
        File file = video.getFile();
        // The result of mkdirs is ignored; a folder that cannot be created surfaces later as an
        // exception from FileOutputStream.
        file.getParentFile().mkdirs();
        // The same RemoteViews is reused for progress, pause and completion, so its texts persist
        // between updates.
        RemoteViews contentView = ServiceDownloads.Companion.buildProgressNotification(service, notificationManager, video);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "Downloading");
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setCustomContentView(contentView)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(service, 0, new Intent(service, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

        // File.length is 0 for a missing file, which means a fresh request without a Range header.
        long done = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(video.url).openConnection();
        if (done > 0) {
            // Asks for the bytes from the offset to the end: with 1000 bytes on disk the header is
            // "bytes=1000-".
            connection.setRequestProperty("Range", "bytes=" + done + "-");
        }
        int code = connection.getResponseCode();
        // 416: the partial file already holds every byte.
        boolean complete = code == 416 && done > 0;
        if (!complete) {
            // Any other status, such as 404 or 500, leaves the row at status 0; it is in tried, so
            // this worker moves on to the next video.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                connection.disconnect();
                return;
            }
            // A 206 means the server honoured the range and the file is appended to; a 200 sends
            // the whole body, so the file is rewritten from offset 0.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            String contentLength = connection.getHeaderField("Content-Length");
            if (contentLength != null) {
                // For a 206, Content-Length covers only the remaining bytes: 1000 on disk plus a
                // header of 4000 gives a length of 5000. A malformed header throws, and run()
                // catches it.
                video.length = done + Long.parseLong(contentLength);
                videoDao.update(video);
            }
            InputStream input = connection.getInputStream();
            FileOutputStream output = new FileOutputStream(file, append);
            byte[] buffer = new byte[8192];
            long lastTick = System.currentTimeMillis();
            long lastDone = done;
            boolean stopped = false;
            try {
                int read;
                while ((read = input.read(buffer)) != -1) {
                    // The check comes after a read but before its write, so that chunk is dropped;
                    // the partial file stays on disk for a later Range resume.
                    if (Thread.currentThread().isInterrupted()) {
                        stopped = true;
                        break;
                    }
                    output.write(buffer, 0, read);
                    done += read;
                    long now = System.currentTimeMillis();
                    if (ServiceDownloads.isPaused || now - lastTick >= 1000L) {
                        // A pause from the notification button is seen at once, any other change
                        // of the row within a second.
                        ServiceDownloads.Companion.setPaused(false);
                        // A null row means the video was deleted, and status 2 means it was
                        // paused; either one ends the read loop.
                        Video current = videoDao.get(video.id);
                        if (current == null || current.status != 0) {
                            stopped = true;
                            break;
                        }
                        // The speed is the bytes since the last tick scaled to one second: 250000
                        // bytes in 500 ms gives 500000 B/s. Math.max avoids dividing by 0 when a
                        // pause check fires within the same millisecond.
                        showProgress(notificationManager, contentView, builder, video, done, (done - lastDone) * 1000L / Math.max(1L, now - lastTick));
                        lastTick = now;
                        lastDone = done;
                    }
                }
            } finally {
                output.close();
                input.close();
                connection.disconnect();
            }
            // Without Content-Length, reaching the end of the stream counts as complete; with it,
            // a stream that ends short of video.length does not.
            complete = !stopped && (contentLength == null || done >= video.length);
            if (!complete) {
                // The row is re-read to tell a deletion from a pause. A row that is still waiting,
                // as after an interrupt or a short stream, is left at status 0 with its last
                // notification.
                Video current = videoDao.get(video.id);
                if (current == null) {
                    // Deleted while downloading: DeleteVideoTask has removed the file and the row.
                    file.delete();
                    notificationManager.cancel(video.id);
                } else if (current.status == 2) {
                    // The button now reads continue, and the notification can be dismissed; a
                    // speed of 0 is shown.
                    contentView.setTextViewText(R.id.notification_download_b_action, service.getString(R.string.onboarding_button_continue));
                    builder.setOngoing(false);
                    showProgress(notificationManager, contentView, builder, video, done, 0);
                }
                return;
            }
        } else {
            connection.disconnect();
        }

        video.status = 1;
        // The length is taken from the file on disk, which also covers the 416 case and responses
        // without Content-Length.
        video.length = file.length();
        video.setDuration(AppOpenAdsState.formatVideoDuration(service, file));
        videoDao.update(video);
        ServiceDownloads.hasNewDownloads = true;
        countForCoinsTask();
        ServiceDownloads.Companion.showCompletionNotification(service, notificationManager, contentView, builder, video);
    }

    private void showProgress(NotificationManager notificationManager, RemoteViews contentView, NotificationCompat.Builder builder, Video video, long done, long bytesPerSecond) {
        contentView.setTextViewText(R.id.notification_download_tv_speed, Formatter.formatFileSize(service, bytesPerSecond) + "/s");
        contentView.setTextViewText(R.id.notification_download_tv_status, Formatter.formatFileSize(service, done) + " / " + Formatter.formatFileSize(service, video.length));
        // Percent is done*100/length, so 2500 of 10000 gives 25; a length of 0 or less shows an
        // indeterminate bar.
        contentView.setProgressBar(R.id.notification_download_pb, 100, video.length > 0 ? (int) (done * 100 / video.length) : 0, video.length <= 0);
        // The video id doubles as the notification id, which is the same id the cancel call above
        // uses.
        notificationManager.notify(video.id, builder.build());
    }

    /**
     * The coins task of ActivityCoins: once a day, ten downloaded videos complete it and give 2
     * coins, as TabsFragment does for the spend-coins task.
     */
    private void countForCoinsTask() {
        // Downloads are counted only once a full day has passed since the task was last completed;
        // earlier downloads do not advance the counter.
        if (System.currentTimeMillis() > AppOpenAdsState.AppPrefs.getTimeLastCompleteTaskWithDownloadVideos(service) + TimeUnit.DAYS.toMillis(1)) {
            AppOpenAdsState.AppPrefs.setCountDownloadedVideo(service, AppOpenAdsState.AppPrefs.getCountDownloadedVideo(service) + 1);
            if (AppOpenAdsState.AppPrefs.getCountDownloadedVideo(service) >= 10) {
                // Resetting the counter and storing the completion time together start the next
                // one-day wait from this moment.
                AppOpenAdsState.AppPrefs.setCountDownloadedVideo(service, 0);
                AppOpenAdsState.AppPrefs.setTimeLastCompleteTaskWithDownloadVideos(service, System.currentTimeMillis());
                AppOpenAdsState.AppPrefs.setCoins(service, AppOpenAdsState.AppPrefs.getCoins(service) + 2);
            }
        }
    }
}

/*
 * Runs downloads as a started service: each start command on API 26 and above creates a
 * low-importance "Downloading" channel and goes foreground with a generic ongoing notification,
 * then starts one more thread running DownloadRunnable with this service. The companion holds
 * process-wide static state (running and paused flags, download count, listener, new-downloads
 * flag) and helpers that build a per-video progress notification and then a completion
 * notification, both keyed by video id. onDestroy interrupts every thread started here and resets
 * the running flag and count.
 */
package com.brarinia.videodownloader.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.text.format.Formatter
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.data.VideoDao
import app.model.Video
import b.a.a.i.DownloadRunnable
import b.a.a.i.ServiceDownloadsCallback
import com.brarinia.videodownloader.R
import com.brarinia.videodownloader.ui.ActivityVideoPlayer
import com.brarinia.videodownloader.ui.main.MainActivity
import com.yandex.metrica.YandexMetrica
import org.koin.android.ext.android.get
import java.util.ArrayList
import java.util.HashMap

class ServiceDownloads : Service() {
    /**
     * Resolved from Koin on first access, so Koin must be started before getRepository is first
     * called.
     */
    private val repository: VideoDao by lazy { get() }
    val threads: ArrayList<Thread> = ArrayList()

    /**
     * Each call adds a new thread, so repeated start requests run several DownloadRunnable
     * instances at once.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("ServiceDownloads", "onStartCommand")
        // Below API 26 no channel is created and the service is not promoted to foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("Downloading", "Downloading", NotificationManager.IMPORTANCE_LOW)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
            val notification = NotificationCompat.Builder(this, "Downloading")
            notification.setSmallIcon(R.mipmap.ic_launcher)
            notification.setContentTitle("Downloading")
            notification.setContentText("...")
            notification.setWhen(System.currentTimeMillis())
            notification.setShowWhen(true)
            notification.setOngoing(true)
            // The service notification takes -1, an id no video row has, since per-video
            // notifications use the video id.
            startForeground(-1, notification.build())
        }
        threads.add(Thread(DownloadRunnable(this)).apply { start() })

        // START_STICKY makes the system recreate the service after its process is killed and call
        // this again with a null intent, which starts another thread.
        return START_STICKY
    }

    /**
     * Binding is refused, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // interrupt only flags each thread; the threads are not joined, so they stop only when
        // their runnable reacts to the interrupt.
        for (thread in threads) {
            thread.interrupt()
        }
        // isPaused and hasNewDownloads are left unchanged here.
        isRunning = false
        downloadCount = 0
        Log.d("ServiceDownloads", "onDestroy")
        super.onDestroy()
    }

    companion object {
        @JvmField
        var isRunning = false
        @JvmField
        var isPaused = false
        @JvmField
        var downloadCount = 0
        @JvmField
        var downloadListener: ServiceDownloadsCallback? = null
        /** Set when a download completes, cleared when the finished list is opened. */
        @JvmField
        var hasNewDownloads = false

        /**
         * Cancels any earlier notification for this video, posts an ongoing one under video.id and
         * returns its RemoteViews so the caller can update speed, status and progress. For video
         * id 7, the notification id, the button's broadcast request code and the "id" extra are
         * all 7, which keeps each video's button intent distinct.
         */
        fun buildProgressNotification(context: ServiceDownloads, notificationManager: NotificationManager?, video: Video): RemoteViews {
            notificationManager?.cancel(video.id)
            val notificationIntent = Intent(context, Broadcast::class.java).apply {
                action = "ACTION_DOWNLOAD_NOTIFICATION_BUTTON"
                putExtra("id", video.id)
            }
            val builder = NotificationCompat.Builder(context, "Downloading")
            val contentView = RemoteViews(context.packageName, R.layout.notification_download)
            contentView.setTextViewText(R.id.notification_download_tv_filename, video.getFile().name)
            contentView.setOnClickPendingIntent(R.id.notification_download_b_action,
                    PendingIntent.getBroadcast(context, video.id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT))
            builder.setContentTitle(video.getFile().name)
            builder.setContentIntent(
                    PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
            builder.setContentText("")
            builder.setContent(contentView)
            // With indeterminate true, the max and progress values are not shown.
            builder.setProgress(100, 100, true)
            builder.setOngoing(true)
            builder.setAutoCancel(false)
            // Zero defaults means the progress notification makes no sound and does not vibrate.
            builder.setDefaults(0)
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
            builder.setTicker(video.getFile().name)
            notificationManager?.notify(video.id, builder.build())
            return contentView
        }

        fun getRepository(context: ServiceDownloads): VideoDao {
            return context.repository
        }

        /**
         * Posting under video.id replaces that video's progress notification. The tap intent uses
         * video.id as its request code so that each video keeps its own "videoPath" extra under
         * FLAG_UPDATE_CURRENT.
         */
        fun showCompletionNotification(context: ServiceDownloads, notificationManager: NotificationManager?, contentView: RemoteViews, builder: NotificationCompat.Builder, video: Video) {
            val notificationIntent = Intent(context, ActivityVideoPlayer::class.java)
            notificationIntent.putExtra("videoPath", video.getFile().absolutePath)
            val completionBuilder = NotificationCompat.Builder(context, "Downloading")
            completionBuilder.setContentTitle(video.getFile().name)
            completionBuilder.setSubText(Formatter.formatFileSize(context, video.getFile().length()))
            completionBuilder.setContentText("")
            completionBuilder.setAutoCancel(true)
            completionBuilder.setOngoing(false)
            completionBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done)
            completionBuilder.setContentIntent(PendingIntent.getActivity(
                context, video.id,
                    notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            ))
            if (context.getSharedPreferences("Prefs", MODE_PRIVATE).getBoolean("isVibrationUponCompletion", true)) {
                completionBuilder.setDefaults(Notification.DEFAULT_VIBRATE)
            }
            // Vibration defaults to on and sound to off. Tracing the cases: vibration on with
            // sound off gives DEFAULT_VIBRATE, both on give DEFAULT_VIBRATE or DEFAULT_SOUND,
            // vibration off with sound on gives DEFAULT_SOUND, and both off give 0.
            if (context.getSharedPreferences("Prefs", MODE_PRIVATE).getBoolean("isVibrationUponCompletion", true)) {
                completionBuilder.setDefaults(
                    Notification.DEFAULT_VIBRATE or
                            if (context.getSharedPreferences("Prefs", MODE_PRIVATE).getBoolean("isSoundUponCompletion", false)) {
                                Notification.DEFAULT_SOUND
                            } else {
                                0
                            }
                )
            } else {
                completionBuilder.setDefaults(if (context.getSharedPreferences("Prefs", MODE_PRIVATE).getBoolean("isSoundUponCompletion", false)) {
                    Notification.DEFAULT_SOUND
                } else {
                    0
                })
            }
            // These updates go to the caller's RemoteViews and builder; only completionBuilder is
            // posted.
            contentView.setTextViewText(R.id.notification_download_tv_speed, "")
            contentView.setTextViewText(R.id.notification_download_tv_status, Formatter.formatFileSize(context, video.getFile().length()))
            contentView.setProgressBar(R.id.notification_download_pb, 100, 1, false)
            builder.setContent(contentView)
            notificationManager?.notify(video.id, completionBuilder.build())

            // Called only if a listener is registered.
            downloadListener?.onDownloadComplete()


            // Reports one completion event whose single key maps to an empty string. The buffer is
            // then flushed so the event is sent now rather than in a later batch.
            YandexMetrica.reportEvent(
                context.getString(R.string.appmetrica_screen_finished),
                HashMap<String, Any>().apply {
                    put(context.getString(R.string.appmetrica_event_download_video_completed), "")
                }
            )
            YandexMetrica.sendEventsBuffer()
        }

        /**
         * Static-style accessors; the setters write the same companion fields that are read
         * directly elsewhere.
         */
        fun getDownloadCount(): Int {
            return downloadCount
        }

        fun setDownloadCount(downloadCount: Int) {
            Companion.downloadCount = downloadCount
        }

        fun setPaused(isPaused: Boolean) {
            Companion.isPaused = isPaused
        }
    }
}

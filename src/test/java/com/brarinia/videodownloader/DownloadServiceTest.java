/*
 * Exercises ServiceDownloads against a local HttpServer. The server streams a fixed random
 * 300,000-byte body slowly, honours Range requests and records each Range header. Tests insert
 * rows pointing at that server, start the service through Robolectric, and wait on the service's
 * worker threads before checking the file on disk, the stored row, the notifications and the
 * preferences. Pause and resume are driven through the Broadcast receiver via the progress
 * notification's button PendingIntent. tearDown stops the server, clears the static download
 * listener and stops Koin, because all three outlive a single test.
 */
package com.brarinia.videodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.data.VideoDao;
import app.model.Video;

import com.brarinia.videodownloader.services.Broadcast;
import com.brarinia.videodownloader.services.ServiceDownloads;
import com.brarinia.videodownloader.ui.ActivityVideoPlayer;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Issue 9: ServiceDownloads downloads waiting rows, shows notifications, pauses and resumes. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The body the server sends, compared byte for byte with the downloaded file.
     */
    private final byte[] data = new byte[300_000];
    /**
     * Holds the Range header of every request, or "null" when there was none. It is filled from
     * server threads, so writes lock on the list itself.
     */
    private final List<String> ranges = new ArrayList<>();
    private HttpServer server;
    private VideoDao dao;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // A fixed seed makes the content identical on every run.
        new Random(7).nextBytes(data);
        // A file server honouring Range, sending 10 kB every 40 ms.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            synchronized (ranges) {
                ranges.add(String.valueOf(range));
            }
            // Removes every non-digit from the header, so "bytes=120000-" gives 120000.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // A range request gets 206 with the remaining length; any other request gets 200 with
            // the whole body.
            exchange.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = from; i < data.length; i += 10_000) {
                    out.write(data, i, Math.min(10_000, data.length - i));
                    out.flush();
                    // Thirty chunks at 40 ms each make a full download take about 1.2 s, long
                    // enough for the tests to act while it is in progress.
                    Thread.sleep(40);
                }
            } catch (Exception ignored) {
            }
        });
        server.start();
        dao = new Broadcast.ServiceLocator().getService();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // The static listener would otherwise keep pointing into this test's objects.
        ServiceDownloads.downloadListener = null;
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void downloadsWaitingRowNotifiesCountsAndTellsMainScreen() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // A count of 9 makes this download the tenth, and coins start at 5.
        prefs.edit().putBoolean("isShownOnboardingAfterSplash", true)
                .putInt("countDownloadedVideo", 9).putInt("coins", 5).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Video video = insert("a.mp4", 0, 1);

        ServiceController<ServiceDownloads> service = start();
        TestSupport.waitFor(() -> isOngoing(notifications, video.id), 5000);
        assertTrue("progress notification", isOngoing(notifications, video.id));
        join(service);

        assertArrayEquals(data, Files.readAllBytes(video.getFile().toPath()));
        Video row = TestSupport.bg(() -> dao.get(video.id));
        assertEquals(1, row.status);
        assertEquals(data.length, row.length);
        // The first row's completion notification outlasts the service.
        assertEquals(1, video.id);
        // Destroying the service must not remove notification id 1, which now carries the
        // completion notice.
        service.destroy();
        Notification done = shadowOf(notifications).getNotification(video.id);
        assertFalse(isOngoing(notifications, video.id));
        // The completion notice's tap target opens ActivityVideoPlayer with the downloaded file's
        // path.
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(ActivityVideoPlayer.class.getName(), open.getComponent().getClassName());
        assertEquals(video.path, open.getStringExtra("videoPath"));
        // The tenth download completes the coins task.
        assertEquals(0, prefs.getInt("countDownloadedVideo", -1));
        assertTrue(prefs.getLong("timeLastCompleteTaskWithDownloadVideos", 0) > System.currentTimeMillis() - 60_000);
        // The counter resets to 0 and coins go from 5 to 7 once the task completes.
        assertEquals(7, prefs.getInt("coins", 0));
        // The main screen shows its snackbar and, a second later, the finished marker.
        TestSupport.idle(1500);
        TextView snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.download_completed), snackbar.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_nav_menu_iv_marker_downloads_finished).getVisibility());
    }

    @Test
    public void notificationButtonPausesAndContinuesAndPausedRowsWait() throws Exception {
        Video video = insert("b.mp4", 0, 1);
        Video wifiOnly = insert("c.mp4", 0, 0);
        ServiceController<ServiceDownloads> service = start();
        // About five chunks in, well before the 300,000-byte end, so the pause lands mid-transfer.
        TestSupport.waitFor(() -> video.getFile().length() > 50_000, 5000);

        // The user taps the button of the progress notification.
        PendingIntent button = PendingIntent.getBroadcast(app, video.id,
                new Intent(app, Broadcast.class).setAction("ACTION_DOWNLOAD_NOTIFICATION_BUTTON"),
                PendingIntent.FLAG_NO_CREATE);
        // With FLAG_NO_CREATE, getBroadcast returns null unless an equal PendingIntent already
        // exists, here one with the row id as request code and this action; non-null shows the
        // service created it.
        assertNotNull("button PendingIntent", button);
        button.send();
        // Pausing ends the worker threads, leaving the file partly written and the row at status
        // 2.
        join(service);
        long partial = video.getFile().length();
        assertTrue(partial > 0 && partial < data.length);
        assertEquals(2, TestSupport.bg(() -> dao.get(video.id)).status);

        // A new start leaves the paused row, and the Wi-Fi-only row on mobile data, alone.
        join(start());
        // An unchanged length and a missing c.mp4 show that neither row was fetched.
        assertEquals(partial, video.getFile().length());
        assertFalse(wifiOnly.getFile().exists());

        // The button again continues: the receiver restarts the service, which resumes the file.
        button.send();
        // The receiver starts the service rather than downloading itself; the recorded start
        // intent is used to build a fresh service below.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null, 5000);
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(ServiceDownloads.class.getName(), restart.getComponent().getClassName());
        join(Robolectric.buildService(ServiceDownloads.class, restart).create().startCommand(0, 3));
        assertArrayEquals(data, Files.readAllBytes(video.getFile().toPath()));
        assertEquals(1, TestSupport.bg(() -> dao.get(video.id)).status);
        // The last request must resume from the partial length with an open-ended range, and the
        // full content check above shows the two parts joined correctly.
        assertEquals("bytes=" + partial + "-", ranges.get(ranges.size() - 1));
    }

    @Test
    public void destroyStopsThreads() throws Exception {
        Video video = insert("d.mp4", 0, 1);
        ServiceController<ServiceDownloads> service = start();
        TestSupport.waitFor(() -> video.getFile().length() > 0, 5000);
        // Copied before destroy so the threads can still be joined whatever destroy does to the
        // service's own list.
        List<Thread> threads = new ArrayList<>(service.get().getThreads());
        service.destroy();
        for (Thread thread : threads) {
            thread.join(3000);
            assertFalse(thread.isAlive());
        }
        // A short file shows the transfer was cut, and status stays 0 rather than the 2 a user
        // pause sets.
        assertTrue(video.getFile().length() < data.length);
        assertEquals(0, TestSupport.bg(() -> dao.get(video.id)).status);
        // isRunning is static, so onDestroy must reset it.
        assertFalse(ServiceDownloads.isRunning);
    }

    private Video insert(String name, int status, int connectionType) throws Exception {
        // All rows share the one server path; only the local file differs.
        Video video = new Video(TestSupport.base(server) + "/v.mp4", new File(app.getFilesDir(), name).getAbsolutePath());
        video.status = status;
        video.connectionType = connectionType;
        return TestSupport.bg(() -> {
            dao.insert(video);
            // Found again by its local path so the row is returned with its stored id.
            for (Video row : dao.getAll()) {
                if (row.path.equals(video.path)) {
                    return row;
                }
            }
            return null;
        });
    }

    private ServiceController<ServiceDownloads> start() {
        // startCommand calls onStartCommand with flags 0 and start id 1.
        return Robolectric.buildService(ServiceDownloads.class).create().startCommand(0, 1);
    }

    private static void join(ServiceController<ServiceDownloads> service) throws InterruptedException {
        // The list is copied because it may change while threads finish; each thread gets up to 20
        // s.
        for (Thread thread : new ArrayList<>(service.get().getThreads())) {
            TestSupport.waitFor(() -> !thread.isAlive(), 20_000);
        }
    }

    private static boolean isOngoing(NotificationManager manager, int id) {
        Notification notification = shadowOf(manager).getNotification(id);
        // FLAG_ONGOING_EVENT marks the progress notification, and the completion check expects it
        // cleared.
        return notification != null && (notification.flags & Notification.FLAG_ONGOING_EVENT) != 0;
    }
}

package scratchdl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.data.VideoDao;
import app.model.Video;
import com.brarinia.videodownloader.services.Broadcast;
import com.brarinia.videodownloader.services.ServiceDownloads;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class DownloadScratchTest {
    HttpServer server;
    byte[] data = new byte[300000];

    @After public void tearDown() { if (server != null) server.stop(0); org.koin.core.context.GlobalContextExtKt.stopKoin(); }

    String serve() throws Exception {
        new Random(1).nextBytes(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replace("bytes=", "").replace("-", ""));
            ex.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
            OutputStream o = ex.getResponseBody(); o.write(data, from, data.length - from); o.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4";
    }

    @Test public void pauseResume() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new Random(2).nextBytes(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replace("bytes=", "").replace("-", ""));
            ex.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
            OutputStream o = ex.getResponseBody();
            try { for (int i = from; i < data.length; i += 10000) { o.write(data, i, Math.min(10000, data.length - i)); o.flush(); Thread.sleep(50); } } catch (Exception e) {}
            o.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4";
        VideoDao dao = new Broadcast.ServiceLocator().getService();
        File f = new File(app.getFilesDir(), "dl/w.mp4");
        Video v = new Video(url, f.getAbsolutePath()); v.connectionType = 1; bg(() -> {dao.insert(v); return null;});
        int id = bg(dao::getDownloads).get(0).id;
        ServiceController<ServiceDownloads> c = Robolectric.buildService(ServiceDownloads.class).create().startCommand(0, 1);
        Thread.sleep(700);
        Intent i = new Intent(app, Broadcast.class).setAction("ACTION_DOWNLOAD_NOTIFICATION_BUTTON").putExtra("id", id);
        new Broadcast().onReceive(app, i);
        for (Thread t : c.get().getThreads()) t.join(10000);
        long part = f.length();
        System.out.println("partial " + part + " status " + bg(() -> dao.get(id)).status);
        assertTrue(part > 0 && part < data.length);
        new Broadcast().onReceive(app, i);
        Thread.sleep(500);
        assertEquals(0, bg(() -> dao.get(id)).status);
        ServiceController<ServiceDownloads> c2 = Robolectric.buildService(ServiceDownloads.class).create().startCommand(0, 2);
        for (Thread t : c2.get().getThreads()) t.join(30000);
        assertArrayEquals(data, Files.readAllBytes(f.toPath()));
        assertEquals(1, bg(() -> dao.get(id)).status);
    }

    static <T> T bg(java.util.concurrent.Callable<T> c) throws Exception {
        java.util.concurrent.ExecutorService e = java.util.concurrent.Executors.newSingleThreadExecutor();
        try { return e.submit(c).get(); } finally { e.shutdown(); }
    }
    @Test public void downloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = serve();
        VideoDao dao = new Broadcast.ServiceLocator().getService();
        File f = new File(app.getFilesDir(), "dl/v.mp4");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), Arrays.copyOf(data, 1000)); // partial: resume
        Video v = new Video(url, f.getAbsolutePath()); v.connectionType = 1; bg(() -> {dao.insert(v); return null;});
        File f2 = new File(app.getFilesDir(), "dl/p.mp4");
        Video p = new Video(url, f2.getAbsolutePath()); p.connectionType = 1; p.status = 2; bg(() -> {dao.insert(p); return null;});
        final boolean[] told = {false};
        ServiceDownloads.downloadListener = () -> told[0] = true;
        ServiceController<ServiceDownloads> c = Robolectric.buildService(ServiceDownloads.class).create().startCommand(0, 1);
        for (Thread t : c.get().getThreads()) t.join(10000);
        Video done = null;
        for (Video x : bg(dao::getPending)) if (x.path.equals(f.getAbsolutePath())) done = x;
        assertNotNull(done);
        assertArrayEquals(data, Files.readAllBytes(f.toPath()));
        assertEquals(1, done.status);
        assertTrue(told[0]);
        assertTrue(ServiceDownloads.hasNewDownloads);
        assertFalse(f2.exists());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("notifs: " + shadowOf(nm).getAllNotifications().size() + " " + shadowOf(nm).getNotification(done.id));
        System.out.println("count " + app.getSharedPreferences("Prefs", 0).getInt("countDownloadedVideo", -1) + " dur " + done.duration + " len " + done.length);
        // button: pause the paused? p is 2 -> continue
        int pid = 0; for (Video x : bg(dao::getDownloads)) pid = x.id;
        Intent i = new Intent(app, Broadcast.class).setAction("ACTION_DOWNLOAD_NOTIFICATION_BUTTON").putExtra("id", pid);
        new Broadcast().onReceive(app, i);
        Thread.sleep(1500);
        final int fp = pid; assertEquals(0, bg(() -> dao.get(fp)).status);
        System.out.println("started: " + shadowOf(app).getNextStartedService());
        new Broadcast().onReceive(app, i);
        Thread.sleep(1500);
        assertEquals(2, bg(() -> dao.get(fp)).status);
        assertTrue(ServiceDownloads.isPaused);
    }
}

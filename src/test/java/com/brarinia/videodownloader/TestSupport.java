package com.brarinia.videodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

/** Shared test helpers: running the main looper, and a loopback HTTP server standing for the web. */
public final class TestSupport {
    private TestSupport() {}

    /** Lets the main looper run for the given time, as the device would. */
    public static void idle(long millis) {
        // Advances the paused looper's clock, running tasks posted with delays of up to millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs background work to completion while letting the main looper run, up to timeoutMillis. */
    public static void waitFor(java.util.function.BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // Uses a wall-clock deadline, because the background work runs on real threads rather than
        // on the looper's clock.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass drains the main looper so that callbacks posted by workers can run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last drain, also after a timeout; nothing fails here when time runs out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a call on a worker thread and returns its result (Room refuses queries on the main thread). */
    public static <T> T bg(java.util.concurrent.Callable<T> call) throws Exception {
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            // get() blocks until the call finishes and rethrows its failure wrapped in
            // ExecutionException.
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    /** Starts a server on 127.0.0.1 answering each path with the given bytes and content type. */
    public static HttpServer serve(String path, byte[] body, String type) throws Exception {
        // Port 0 lets the OS pick a free port, which base reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            // A zero length here would switch the response to chunked encoding.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The base URL of a server started by {@link #serve}. */
    public static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}

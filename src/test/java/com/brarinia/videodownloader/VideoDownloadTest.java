/*
 * Tests video detection, the choose-quality panel and the start of a download against loopback
 * HTTP servers. The servers hold two video files of 2048 and 6000 bytes, a small PNG thumbnail, a
 * plain page with a video tag, and a page whose inline script names the low, high and thumbnail
 * URLs. The @Before method builds MainActivity and takes the current tab's CustomWebView and its
 * JSI bridge. Helpers then stand in for the renderer: open sets the address and calls
 * onPageStarted by hand, and the arm helpers call the bridge methods the injected scripts would
 * call. Assertions read the download icon's click listener, the panel's views, the stored Video
 * rows, the "Prefs" preferences and the services and activities the application started.
 */
package com.brarinia.videodownloader;

import static com.brarinia.videodownloader.TestSupport.base;
import static com.brarinia.videodownloader.TestSupport.idle;
import static com.brarinia.videodownloader.TestSupport.serve;
import static com.brarinia.videodownloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.data.VideoDao;
import app.dialog.AppOpenAdsState;
import app.model.Video;
import app.ui.tabs.NoVideoFoundClickListener;
import app.ui.tabs.TabsFragment;
import app.ui.tabs.UrlDownloadClickListener;
import app.ui.tabs.VimeoDownloadClickListener;
import app.ui.tabs.XvideosDownloadClickListener;
import app.webview.CustomWebView;
import app.webview.NativeAdHolder;

import com.brarinia.videodownloader.services.ServiceDownloads;
import com.brarinia.videodownloader.ui.ActivityCoins;
import com.brarinia.videodownloader.ui.ActivityOnboarding;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Issue 8: video detection on a page, the choose-quality panel and starting a download. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoDownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each server binds port 0 and so gets a free port, which is why every address is built
     * through base().
     */
    private HttpServer low, high, thumb, page, xvideos;
    private MainActivity activity;
    private TabsFragment fragment;
    private CustomWebView web;
    /**
     * The bridge registered under the name "JSI"; tests call its methods directly, as the page's
     * script would.
     */
    private CustomWebView.JsBridge jsi;

    @Before
    public void mainScreen() throws Exception {
        NativeAdHolder.adLoader = null; // process-wide ad state left by an earlier test
        NativeAdHolder.loaded = false;
        // These two body sizes are the ones the tests expect back as measured file sizes,
        // formatted through Formatter.formatFileSize.
        low = serve("/clip.mp4", new byte[2048], "video/mp4");
        high = serve("/clip_hd.mp4", new byte[6000], "video/mp4");
        // A real encoded PNG, so the served thumbnail is a decodable image for the preview.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        thumb = serve("/thumb.png", png.toByteArray(), "image/png");
        page = serve("/watch", "<html><body><video src=/clip.mp4></video></body></html>".getBytes(), "text/html");
        // The site's host name appears as a path segment of an address served from loopback;
        // armXvideos loads exactly this path.
        xvideos = serve("/www.xvideos.com/video1", xvideosHtml().getBytes(), "text/html");
        // Committed before the activity is built, so setup already sees the flag.
        prefs().edit().putBoolean("isShownOnboardingAfterSplash", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.mainFragment != null, 10000); // the tabs load off the main thread
        idle(500);
        fragment = activity.mainFragment;
        // The current tab's page, which open(), the arm helpers and the shadow checks all target.
        web = activity.getBrowserViewModel().getCurrentTabPage();
        jsi = (CustomWebView.JsBridge) shadowOf(web).getJavascriptInterface("JSI");
    }

    @After
    public void tearDown() {
        // stop(0) closes each server without waiting for open exchanges; the config server of the
        // Vimeo test is stopped in that test itself.
        for (HttpServer s : new HttpServer[] {low, high, thumb, page, xvideos}) s.stop(0);
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void detectorAndSiteParserArmTheIconAndPageStartResetsIt() throws Exception {
        armXvideos();
        XvideosDownloadClickListener x = (XvideosDownloadClickListener) iconListener();
        // The parser keeps the order of the page's script, low then high.
        assertEquals(Arrays.asList(base(low) + "/clip.mp4", base(high) + "/clip_hd.mp4"), x.videoInfo.urls);
        assertEquals(base(thumb) + "/thumb.png", x.videoInfo.thumbUrl);
        // The last loaded URL is the injected script, showing the app asked the page to hand over
        // its HTML for parsing.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.JSI.parseXvideos("));

        open(base(page) + "/watch");
        // Starting another page resets the icon to the no-video listener before anything is
        // detected there.
        assertTrue(iconListener() instanceof NoVideoFoundClickListener);
        idle(1000); // the detector's next tick injects its script into the page
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.JSI.detectedCurrentPlayingVisibleVideo("));
        // A fetchable address from the detector arms the icon with a UrlDownloadClickListener
        // carrying that address.
        jsi.detectedCurrentPlayingVisibleVideo(base(low) + "/clip.mp4");
        assertEquals(base(low) + "/clip.mp4", ((UrlDownloadClickListener) iconListener()).url);
        assertEquals(View.VISIBLE, fragment.downloadVideoIcon.getVisibility());
        jsi.detectedCurrentPlayingVisibleVideo("blob:" + base(page) + "/x"); // a blob stream cannot be fetched
        assertTrue(iconListener() instanceof NoVideoFoundClickListener);
    }

    @Test
    public void armedIconMeasuresFilesAndShowsChooseQualityPanel() throws Exception {
        // Committed before the panel opens, so the panel reads it when it shows.
        prefs().edit().putInt("typeInternetConnectionForDownloadVideo", 1).commit();
        armXvideos();
        openPanel();
        RecyclerView list = fragment.getQualityList();
        assertEquals(2, list.getAdapter().getItemCount());
        long[] sizes = {2048, 6000};
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(Formatter.formatFileSize(activity, sizes[i]),
                    ((TextView) row.findViewById(R.id.item_quality_tv_size)).getText().toString());
        }
        // The file name is the last path segment of the first reachable quality; when the low link
        // fails, it becomes clip_hd.mp4 instead.
        assertEquals("clip.mp4", fragment.getFileNameText().getText().toString());
        assertEquals(1, fragment.connectionType); // the saved mobile-data choice is preselected
        // Full opacity is how the chosen connection option is marked.
        assertEquals(1f, fragment.mobileDataText.getAlpha(), 0f);
        fragment.wifiOnlyText.performClick();
        assertEquals(0, fragment.connectionType);
        fragment.getCloseButton().performClick();
        assertEquals(View.GONE, fragment.qualityRoot.getVisibility());
    }

    @Test
    public void unreachableLinkIsLeftOutOfTheQualities() throws Exception {
        // With the low server stopped before arming, measuring that link fails, so only the high
        // quality remains in the list.
        low.stop(0);
        armXvideos();
        openPanel();
        assertEquals(1, fragment.getQualityList().getAdapter().getItemCount());
        assertEquals("clip_hd.mp4", fragment.getFileNameText().getText().toString());
    }

    @Test
    public void downloadWritesVideoRowStartsServiceAndSaysStarted() throws Exception {
        armGeneric();
        openPanel();
        // Picks mobile data, which is why the stored row's connectionType is 1.
        fragment.mobileDataText.performClick();
        fragment.getDownloadButton().performClick(); // the interstitial shows, then the snackbar
        List<Video> rows = waitForRows(1);
        Video video = rows.get(0);
        assertEquals(base(low) + "/clip.mp4", video.url);
        // A new row starts with status 0 and takes its length from the measured 2048 bytes; its
        // path is the download folder joined with the file name.
        assertEquals(0, video.status);
        assertEquals(1, video.connectionType);
        assertEquals(2048, video.length);
        assertFalse(video.bitmapBlob.isEmpty());
        assertEquals(new File(AppOpenAdsState.AppPrefs.getDownloadPath(activity, null), "clip.mp4").getPath(), video.path);
        // The started service intent must target ServiceDownloads.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ServiceDownloads.class.getName(), service.getComponent().getClassName());
        idle(500);
        // The snackbar has no handle in the test, so its text is looked for anywhere in the
        // window's view tree.
        assertTrue(hasText(activity.getWindow().getDecorView(), activity.getString(R.string.download_started)));
        assertNull(ShadowDialog.getLatestDialog()); // no feedback prompt on the first download
    }

    @Test
    public void fastDownloadSpendsTwoCoinsElseOffersCoins() throws Exception {
        // With 3 coins, a fast download costs 2, leaving 1, and countSpendCoins records the 2
        // spent; the second try, with 1 coin, falls short and offers a top-up.
        prefs().edit().putInt("coins", 3).commit();
        armGeneric();
        openPanel();
        fragment.getFastDownloadLayout().performClick();
        assertEquals(1, prefs().getInt("coins", -1));
        assertEquals(2, prefs().getInt("countSpendCoins", -1));
        assertTrue(waitForRows(1).get(0).fastDownload);

        openPanel();
        fragment.getFastDownloadLayout().performClick();
        // With isShownOnboardingCoins unset, accepting the top-up opens onboarding with
        // typeOnboarding 1; once the flag is set, the same path opens ActivityCoins, and the
        // balance stays at 1.
        acceptTopUp();
        Intent onboarding = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityOnboarding.class.getName(), onboarding.getComponent().getClassName());
        assertEquals(1, onboarding.getIntExtra("typeOnboarding", -1));
        prefs().edit().putBoolean("isShownOnboardingCoins", true).commit();
        fragment.getFastDownloadLayout().performClick(); // still live after the dialog
        acceptTopUp();
        assertEquals(ActivityCoins.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, prefs().getInt("coins", -1));
    }

    @Test
    public void disabledIconReportsHostAndSaysNoVideoFound() throws Exception {
        open(base(page) + "/watch");
        fragment.downloadVideoIcon.performClick();
        String js = shadowOf(web).getLastLoadedUrl();
        String prefix = "window.JSI.sendHostToAppmetrica('";
        String url = js.substring(js.indexOf(prefix) + prefix.length(), js.indexOf("');"));
        jsi.sendHostToAppmetrica(url); // the renderer runs the injected script
        // The report is checked through the "AppMetrica" log tag, for the "Error Domain List" text
        // together with the loopback host.
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").stream()
                .anyMatch(l -> l.msg.contains("Error Domain List") && l.msg.contains("127.0.0.1")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The no-video dialog closes through its got-it button.
        dialog.findViewById(R.id.popup_no_video_resource_found_fl_got_it).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vimeoPageLoadsPlayerConfigAndListsProgressiveQualities() throws Exception {
        // Written with single quotes and then turned into double quotes, which keeps the JSON
        // readable without escapes.
        String json = String.format("{'request':{'files':{'progressive':[{'url':'%s/clip.mp4','quality':'360p'},"
                + "{'url':'%s/clip_hd.mp4','quality':'720p'}]}},'video':{'thumbs':{'base':'%s/thumb.png'}}}",
                base(low), base(high), base(thumb)).replace('\'', '"');
        // The path carries the same id as the address opened below, and the rerouted request
        // reaches this server with that path.
        HttpServer config = serve("/video/76979871/config", json.getBytes(), "application/json");
        try {
            routeHttpsToLoopback(config);
            open("https://vimeo.com/76979871");
            idle(1000); // the detector's next tick matches the address
            assertTrue(iconListener() instanceof VimeoDownloadClickListener);
            openPanel();
            RecyclerView list = fragment.getQualityList();
            assertEquals(2, list.getAdapter().getItemCount());
            String[] qualities = {"360p", "720p"};
            long[] sizes = {2048, 6000};
            for (int i = 0; i < 2; i++) {
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(qualities[i], ((TextView) row.findViewById(R.id.item_quality_tv_quality)).getText().toString());
                assertEquals(Formatter.formatFileSize(activity, sizes[i]),
                        ((TextView) row.findViewById(R.id.item_quality_tv_size)).getText().toString());
            }
        } finally {
            // Stopped here because tearDown's list covers only the servers made in the @Before
            // method.
            config.stop(0);
        }
    }

    /**
     * Built only after the low, high and thumb servers are running, since base() needs their
     * ports.
     */
    private String xvideosHtml() {
        return "<html><head><script>html5player.setVideoTitle('Clip');html5player.setVideoUrlLow('"
                + base(low) + "/clip.mp4');html5player.setVideoUrlHigh('" + base(high)
                + "/clip_hd.mp4');html5player.setThumbUrl('" + base(thumb) + "/thumb.png');</script></head></html>";
    }

    /** Routes https to *.vimeo.com (the app's fixed host) to the server: a JVM-wide factory, set once. */
    private static void routeHttpsToLoopback(HttpServer server) throws Exception {
        // URL.setURLStreamHandlerFactory may be called only once per JVM, so the system property
        // serves both as the already-installed flag and as the holder of the current port.
        if (System.getProperty("vimeo.port") == null) {
            // Created before the factory is installed, so it keeps the default https handler; new
            // URL(jdkHttps, spec) with an https spec reuses that handler instead of asking the
            // factory again.
            URL jdkHttps = new URL("https://localhost/"); // keeps the JDK's own https handler
            // Returning null for other protocols leaves their default handlers in place.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws java.io.IOException {
                    return u.getHost().endsWith("vimeo.com")
                            ? new URL("http://127.0.0.1:" + System.getProperty("vimeo.port") + u.getFile()).openConnection()
                            : new URL(jdkHttps, u.toString()).openConnection();
                }
            });
        }
        // Set on every call and read on every connection, so the running test's config server gets
        // the request.
        System.setProperty("vimeo.port", String.valueOf(server.getAddress().getPort()));
    }

    /**
     * The preferences the tests write before acting and read afterwards for coins, spent coins,
     * connection type and onboarding flags.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    /** The user types the address and taps enter; the renderer reports the page start. */
    private WebViewClient open(String url) {
        EditText field = fragment.urlEditText;
        field.setText(url);
        activity.findViewById(R.id.activity_main_fragment_tabs_iv_url_enter_button).performClick();
        // Runs the queued work from the enter tap before the page-start callback is invoked.
        shadowOf(Looper.getMainLooper()).idle();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The shadow WebView runs no page, so the page-start callback is invoked by hand; the
        // client is returned so callers can also report onPageFinished.
        client.onPageStarted(web, url, null);
        return client;
    }

    private void armGeneric() {
        open(base(page) + "/watch").onPageFinished(web, base(page) + "/watch");
        // Gives the detector a tick to inject its script before the detected video is reported.
        idle(1000);
        jsi.detectedCurrentPlayingVisibleVideo(base(low) + "/clip.mp4");
    }

    private void armXvideos() throws Exception {
        String url = base(xvideos) + "/www.xvideos.com/video1";
        open(url).onPageFinished(web, url);
        // Fetches the page's real HTML from loopback and hands it to parseXvideos, as the injected
        // script would.
        try (InputStream in = new URL(url).openStream()) { // the page's script hands its HTML over
            jsi.parseXvideos(new String(in.readAllBytes()), url);
        }
    }

    /** Taps the armed icon and lets the measuring thread and the preview load finish. */
    private void openPanel() throws Exception {
        fragment.downloadVideoIcon.performClick();
        // Polls for up to 10 s while the measuring runs off the main thread; the idle after it
        // lets the preview load.
        waitFor(() -> fragment.getChooseQualityLayout().getVisibility() == View.VISIBLE, 10000);
        idle(500);
        assertEquals(View.VISIBLE, fragment.qualityRoot.getVisibility());
    }

    private View.OnClickListener iconListener() {
        return shadowOf(fragment.downloadVideoIcon).getOnClickListener();
    }

    private void acceptTopUp() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hasText(dialog.getWindow().getDecorView(), activity.getString(R.string.you_do_not_have_enough_coins)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    private List<Video> waitForRows(int count) throws Exception {
        // Koin's Kotlin API looks dependencies up by KClass, so the Java class is converted
        // through Reflection.getOrCreateKotlinClass.
        VideoDao dao = (VideoDao) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(VideoDao.class), null, null);
        // A one-element array lets the polling lambda hand its latest result back out.
        List<Video>[] rows = new List[1];
        waitFor(() -> {
            try {
                // Each poll runs getAll on a worker thread, since Room refuses queries on the main
                // thread.
                rows[0] = Executors.newSingleThreadExecutor().submit(dao::getAll).get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return rows[0].size() >= count;
        }, 10000);
        // The wait stops at count or more rows; this then requires exactly count.
        assertEquals(count, rows[0].size());
        return rows[0];
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches; the
        // search goes depth-first through every child.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

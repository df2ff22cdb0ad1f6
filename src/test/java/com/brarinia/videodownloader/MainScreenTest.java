/*
 * Tests MainActivity's browser screen: restoring tabs, URL and search entry, the header buttons,
 * Back, link handling, page dialogs and permission prompts, ad blocking, the bottom bar and the
 * header menu. started() grants the storage permissions, launches the activity and waits for
 * mainFragment. Tests reach the current tab's CustomWebView through the browser view model and
 * call its WebViewClient and WebChromeClient directly, then check Robolectric's recorded loads,
 * started activities and dialogs. Reflection on private framework fields is used to count layout
 * listeners and queued main-looper messages. tearDown stops Koin after each test.
 */
package com.brarinia.videodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import app.data.TabDao;
import app.dialog.AdBlockUtil;
import app.main.tabs.DownloadMarkerUpdater;
import app.ui.tabs.KeyboardVisibilityListener;
import app.ui.tabs.LoadingDotsAnimator;
import app.model.Tab;
import app.webview.CustomWebView;

import com.brarinia.videodownloader.ui.ActivityOnboarding;
import com.brarinia.videodownloader.ui.SettingsActivity;
import com.brarinia.videodownloader.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** A loopback page; Robolectric's WebView records loads and fetches nothing. */
    static final String PAGE = "http://127.0.0.1:9/page";

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stop();
    }

    /** Saves tabs through the app's DAO (off the main thread, as the app's coroutines do). */
    static void saveTabs(String... urls) throws Exception {
        // The DAO comes from Koin, so the application must have started Koin before this is
        // called.
        TabDao dao = KoinJavaComponent.get(TabDao.class);
        TestSupport.bg(() -> {
            // Times 1, 2, … follow the argument order; the restore test expects the first URL as
            // tab 0.
            long time = 1;
            for (String url : urls) {
                Tab tab = new Tab();
                tab.time = time++;
                tab.url = url;
                dao.insert(tab);
            }
            return null;
        });
    }

    /** The user allows storage access when the app asks. */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets the app's background work and the main looper run until the condition holds. */
    static void until(BooleanSupplier condition) throws Exception {
        // waitFor can return when its time runs out, so the condition is asserted again to make
        // the test fail.
        TestSupport.waitFor(condition, 5000);
        assertTrue(condition.getAsBoolean());
    }

    static MainActivity launch() throws Exception {
        return started().get();
    }

    static ActivityController<MainActivity> started() throws Exception {
        // Granted before the activity exists, so any storage check it makes at start passes.
        grantStorage();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> c.get().mainFragment != null && c.get().mainFragment.isAdded());
        return c;
    }

    /** The objects in a private field of the framework, such as a queue or a listener list. */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        // setAccessible is needed for private fields; names such as mMessages are those of the
        // Android classes Robolectric runs.
        f.setAccessible(true);
        return f.get(owner);
    }

    /** How many runs of the given kind wait in the main looper's queue. */
    private static int queued(Class<?> type) throws Exception {
        int n = 0;
        // Walks MessageQueue's linked list of pending messages through its private head and next
        // fields, counting messages whose callback Runnable is of the given class.
        for (Message m = (Message) field(Looper.getMainLooper().getQueue(), MessageQueue.class, "mMessages"); m != null;
                m = (Message) field(m, Message.class, "next")) {
            if (type.isInstance(m.getCallback())) n++;
        }
        return n;
    }

    @Test
    public void restoresSavedTabsAndShowsTabsScreen() throws Exception {
        saveTabs(PAGE, "about:blank");
        ActivityController<MainActivity> c = started();
        MainActivity a = c.get();
        // Two saved tabs give a count of 2 in the header.
        assertEquals("2", ((TextView) a.findViewById(R.id.tabs_count)).getText().toString());
        assertEquals(2, a.getBrowserViewModel().tabs.size());
        assertEquals(PAGE, shadowOf(a.getBrowserViewModel().tabs.get(0).webView).getLastLoadedUrl());
        // Each tab gets its own WebView.
        assertNotSame(a.getBrowserViewModel().tabs.get(0).webView, a.getBrowserViewModel().tabs.get(1).webView);
        assertSame(a.mainFragment, a.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        RecyclerView links = a.findViewById(R.id.activity_main_fragment_tabs_rv_links_popular);
        assertEquals(3, links.getAdapter().getItemCount());
        assertNotNull(a.findViewById(R.id.activity_main_fragment_tabs_et_url));
        // Recreated (as after a configuration change), the screen restores its fragments and tabs.
        MainActivity b = c.recreate().get();
        until(() -> b.mainFragment != null && b.mainFragment.isAdded());
        assertEquals("2", ((TextView) b.findViewById(R.id.tabs_count)).getText().toString());
    }

    @Test
    public void typedTextLoadsInCurrentTabAndHeaderButtonsNavigate() throws Exception {
        MainActivity a = launch();
        CustomWebView web = a.getBrowserViewModel().getCurrentTabPage();
        // The web container stays hidden until a page is shown.
        assertEquals(View.GONE, a.findViewById(R.id.activity_main_fragment_tabs_fl_web).getVisibility());
        // Words in the home screen's search field become a search.
        ((EditText) a.findViewById(R.id.activity_main_fragment_tabs_et_url)).setText("tom & jerry #2");
        a.findViewById(R.id.activity_main_fragment_tabs_iv_url_enter_button).performClick();
        TestSupport.idle(100);
        // The words are encoded into the q parameter; parsing it back must give the exact text,
        // including the & and #.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.google.com/search?client=XPBrowser&q="));
        assertEquals("tom & jerry #2", Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("q"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_main_fragment_tabs_fl_web).getVisibility());
        assertSame(web, ((ViewGroup) a.findViewById(R.id.activity_main_fragment_tabs_fl_web_container)).getChildAt(0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_home).getVisibility());
        // A URL in the header field is loaded as it is.
        EditText header = a.findViewById(R.id.activity_main_header_et_url);
        header.setText(PAGE);
        // IME_ACTION_GO imitates the keyboard's Go key.
        header.onEditorAction(EditorInfo.IME_ACTION_GO);
        TestSupport.idle(100);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        a.findViewById(R.id.activity_main_header_iv_refresh).performClick();
        // Refresh reloads the page rather than loading it again.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // Back onto a blank history entry hides the page and goes back.
        shadowOf(web).pushEntryToHistory("about:blank");
        shadowOf(web).pushEntryToHistory(PAGE);
        // The current entry is the page and the one before it is blank, so Back goes back once and
        // returns to the home view, with the coins shown again in the header.
        a.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(View.GONE, a.findViewById(R.id.activity_main_fragment_tabs_fl_web).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_main_header_tv_coins).getVisibility());
        // Home leaves the page for the home screen.
        header.setText(PAGE);
        header.onEditorAction(EditorInfo.IME_ACTION_GO);
        TestSupport.idle(100);
        // Home loads about:blank in the tab and hides the web container.
        a.findViewById(R.id.btn_home).performClick();
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, a.findViewById(R.id.activity_main_fragment_tabs_fl_web).getVisibility());
        // With no history left, Back leaves the app.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** A link the page's user taps: the renderer asks the WebViewClient first. */
    private static boolean tap(CustomWebView web, String url) {
        return tap(web, url, true);
    }

    /**
     * Builds a GET request with a user gesture, as a real tap would produce, and returns the
     * client's answer: true means the WebView must not load the URL itself.
     */
    private static boolean tap(CustomWebView web, String url, boolean mainFrame) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
    }

    @Test
    public void linksWithAppSchemesGoToOtherApps() throws Exception {
        MainActivity a = launch();
        CustomWebView web = a.getBrowserViewModel().getCurrentTabPage();
        Application app = RuntimeEnvironment.getApplication();
        // No app can open it yet: nothing starts and the page stays.
        assertTrue(tap(web, "market://details?id=x"));
        assertNull(shadowOf(app).getNextStartedActivity());
        ComponentName other = new ComponentName("com.other.app", "com.other.app.Open");
        // Registers an activity in another package; the filters added below make it match each
        // link in turn.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        String[][] links = {
                {"market://details?id=x", Intent.ACTION_VIEW}, {"mailto:a@b.c", Intent.ACTION_SENDTO},
                {"tel:123", Intent.ACTION_DIAL}, {"geo:1,2", Intent.ACTION_VIEW},
                {"intent://scan/#Intent;scheme=zxing;package=com.other.app;end", Intent.ACTION_VIEW},
                {"rtsp://127.0.0.1/v", Intent.ACTION_VIEW}};
        for (String[] link : links) {
            // Each filter has the link's action, the default and browsable categories and the
            // link's scheme; intent: URIs carry their real scheme inside, so the filter uses zxing
            // for them.
            IntentFilter filter = new IntentFilter(link[1]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addCategory(Intent.CATEGORY_BROWSABLE);
            filter.addDataScheme(Uri.parse(link[0]).getScheme().replace("intent", "zxing"));
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
            assertTrue(tap(web, link[0]));
            Intent started = shadowOf(app).getNextStartedActivity();
            // Expected actions: VIEW for market, geo, intent and rtsp, SENDTO for mailto, DIAL for
            // tel.
            assertEquals(link[0], link[1], started.getAction());
            assertEquals(link[0].startsWith("intent") ? "zxing://scan/" : link[0], started.getDataString());
        }
        // Other links load in the tab itself.
        assertTrue(tap(web, PAGE));
        // The client returns true and loads the URL into the tab itself.
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(app).getNextStartedActivity());
        // A frame inside the page navigates itself; the tab keeps its page.
        assertFalse(tap(web, PAGE + "/frame", false));
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageDialogsAndPermissionPromptsAreShown() throws Exception {
        MainActivity a = launch();
        CustomWebView web = a.getBrowserViewModel().getCurrentTabPage();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        List<Object> answers = new ArrayList<>();
        // Collects each answer: the entered text for a JsPromptResult, the boolean result
        // otherwise.
        JsResult.ResultReceiver receiver = r -> answers.add(r instanceof JsPromptResult
                ? ((JsPromptResult) r).getStringResult() : r.getResult());

        // true tells the WebView that the app shows its own dialog.
        assertTrue(chrome.onJsAlert(web, PAGE, "Hello", new JsResult(receiver)));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The positive button confirms the alert, recording true.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An alert closed with Back lets the page's script go on.
        JsResult dismissed = new JsResult(r -> { });
        chrome.onJsAlert(web, PAGE, "Again", dismissed);
        ShadowDialog.getLatestDialog().cancel();
        TestSupport.idle(100);
        // Cancelling the dialog cancels the JsResult, which lets the script continue.
        assertTrue(shadowOf(dismissed).wasCancelled());

        JsResult confirm = new JsResult(receiver);
        assertTrue(chrome.onJsConfirm(web, PAGE, "Sure?", confirm));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertTrue(chrome.onJsPrompt(web, PAGE, "Name?", "x", new JsPromptResult(receiver)));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt's input field is found by searching the dialog's view tree for an EditText.
        find(prompt.getWindow().getDecorView(), EditText.class).setText("Ann");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(100);
        assertEquals(Arrays.asList(true, "Ann"), answers);
        // The confirm's negative button cancelled its result, so it added nothing to answers.
        assertTrue(shadowOf(confirm).wasCancelled());

        // A page asking for the location: the system permission prompt, then the user's answer,
        // for this time only.
        List<Boolean> located = new ArrayList<>();
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // The callback records allow only when retain is false, so true means allowed for this
            // time only.
            chrome.onGeolocationPermissionsShowPrompt(PAGE, (origin, allow, retain) -> located.add(allow && !retain));
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            ask.getButton(button).performClick();
            TestSupport.idle(100);
        }
        assertEquals(Arrays.asList(false, true), located);
        // The app also asked Android for fine location.
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // A page asking for camera or microphone gets it only when the user allows it.
        String[] wanted = {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        List<Object> media = new ArrayList<>();
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
        for (int i = 0; i < buttons.length; i++) {
            // Each request records what it got: the granted resources, or "denied".
            chrome.onPermissionRequest(new PermissionRequest() {
                public Uri getOrigin() { return Uri.parse(PAGE); }
                public String[] getResources() { return wanted; }
                public void grant(String[] resources) { media.add(resources); }
                public void deny() { media.add("denied"); }
            });
            TestSupport.idle(100);
            assertEquals(i, media.size()); // nothing is answered before the user is asked
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(buttons[i]).performClick();
            TestSupport.idle(100);
        }
        assertEquals("denied", media.get(0));
        assertArrayEquals(wanted, (String[]) media.get(1));
        // Script from a local file may not read other files.
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void blockAdsAnswersListedHostsEmpty() throws Exception {
        MainActivity a = launch();
        CustomWebView web = a.getBrowserViewModel().getCurrentTabPage();
        AdBlockUtil util = KoinJavaComponent.get(AdBlockUtil.class);
        // The blocked-host list fills in the background, so requests are checked only once it has
        // entries.
        until(() -> !util.blockedDomains.isEmpty());
        SharedPreferences counter = a.getSharedPreferences("Preferences for block ads", Context.MODE_PRIVATE);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // commit writes synchronously, so the client sees the new setting on the next request.
        a.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putBoolean("isBlockAds", true).commit();
        WebResourceResponse blocked = client.shouldInterceptRequest(web, "https://ad.doubleclick.net/x.js");
        // A blocked request gets an empty body, so read returns -1 at once, and the counter in its
        // own preferences file rises to 1.
        assertEquals(-1, blocked.getData().read());
        assertEquals(1, counter.getInt("countBlockedAds", 0));
        // An unlisted host gets null, so the WebView fetches it normally.
        assertNull(client.shouldInterceptRequest(web, PAGE));
        a.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putBoolean("isBlockAds", false).commit();
        assertNull(client.shouldInterceptRequest(web, "https://ad.doubleclick.net/x.js"));
        // With blocking off nothing is intercepted and the counter stays at 1.
        assertEquals(1, counter.getInt("countBlockedAds", 0));
    }

    @Test
    public void bottomBarSwitchesScreens() throws Exception {
        ActivityController<MainActivity> c = started();
        MainActivity a = c.get();
        View storage = a.findViewById(R.id.layout_storage_info);
        a.findViewById(R.id.nav_menu_downloads).performClick();
        // 500 ms lets the fragment change and its views settle.
        TestSupport.idle(500);
        assertSame(a.progressFragment, a.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(View.VISIBLE, storage.getVisibility());
        // The storage bar shows free space on the downloads and videos screens and is hidden on
        // the tabs screen.
        assertTrue(((TextView) a.findViewById(R.id.text_storage_info)).getText().toString().startsWith("Available "));
        a.findViewById(R.id.nav_menu_videos).performClick();
        TestSupport.idle(500);
        assertSame(a.finishedFragment, a.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(View.VISIBLE, storage.getVisibility());
        a.findViewById(R.id.nav_menu_tabs).performClick();
        TestSupport.idle(500);
        assertSame(a.mainFragment, a.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(View.GONE, storage.getVisibility());
        // The tabs screen's new view replaces its keyboard listener instead of adding one.
        Object listeners = field(a.getWindow().getDecorView().getViewTreeObserver(), ViewTreeObserver.class, "mOnGlobalLayoutListeners");
        // Reads the tree observer's private listener list; exactly one keyboard listener after
        // returning to the tabs screen shows the earlier one was removed.
        assertEquals(1, ((List<?>) field(listeners, listeners.getClass(), "mData")).stream()
                .filter(l -> l instanceof KeyboardVisibilityListener).count());
        // Leaving the app ends the screen's repeating updates.
        c.pause().stop().destroy();
        // Three seconds gives any repeating update a chance to queue itself again; no queued run
        // of either kind means destroy stopped them.
        TestSupport.idle(3000);
        assertEquals(0, queued(DownloadMarkerUpdater.class) + queued(LoadingDotsAnimator.class));
    }

    @Test
    public void headerHelpMenuAndSettingsOpenTheirScreens() throws Exception {
        MainActivity a = launch();
        Application app = RuntimeEnvironment.getApplication();
        for (int item = 0; item < 2; item++) {
            // The menu is reopened for each item because a click closes it.
            a.findViewById(R.id.activity_main_header_iv_show_menu).performClick();
            TestSupport.idle(100);
            ListView menu = find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
            // The item's position is also passed as its id: item 0 must open onboarding type 0 and
            // item 1 type 1, both at page 0.
            menu.performItemClick(menu.getChildAt(item), item, item);
            TestSupport.idle(100);
            Intent help = shadowOf(app).getNextStartedActivity();
            assertEquals(ActivityOnboarding.class.getName(), help.getComponent().getClassName());
            assertEquals(item, help.getIntExtra("typeOnboarding", -1));
            assertEquals(0, help.getIntExtra("currentPage", -1));
            // Building each started screen from its intent checks that the screen can be created.
            Robolectric.buildActivity(ActivityOnboarding.class, help).setup();
        }
        a.findViewById(R.id.activity_main_header_iv_show_settings).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        Robolectric.buildActivity(SettingsActivity.class, settings).setup();
    }
}

/*
 * Drives the tab overview end to end under Robolectric. startMain seeds saved tabs and launches
 * MainActivity. openOverview taps the tab-count button, captures the intent MainActivity starts
 * for a result, and builds ActivityTabs from it. backToMain delivers a cancelled result and
 * resumes MainActivity. The request field carries that intent from openOverview to backToMain, so
 * openOverview must run first. Each test then checks the shared TabsViewModel, the stored TabDao
 * rows and the views on both screens, and Koin is stopped after every test.
 */
package com.brarinia.videodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.TabDao;
import app.main.tabs.TabsViewModel;
import app.model.Tab;

import com.brarinia.videodownloader.ui.main.MainActivity;
import com.brarinia.videodownloader.ui.tabs.ActivityTabs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The tab overview: opened from the tab-count button, and what MainActivity shows on return. */
@RunWith(RobolectricTestRunner.class)
public class TabsOverviewTest {
    /**
     * Three distinct addresses, so assertions can tell which tab is which by its URL; TWO is also
     * what the picked tab's WebView must report.
     */
    private static final String ONE = "http://127.0.0.1:9/one", TWO = "http://127.0.0.1:9/two", THREE = "http://127.0.0.1:9/three";
    private ActivityController<MainActivity> main;
    /**
     * Set by openOverview and read by backToMain as the request whose result is delivered, so it
     * only holds a valid intent after an overview has been opened.
     */
    private ShadowActivity.IntentForResult request;

    @After
    public void tearDown() {
        // Shuts down the Koin global context so the next test's activity setup starts with a fresh
        // dependency graph.
        GlobalContext.INSTANCE.stop();
    }

    private MainActivity startMain(String... urls) throws Exception {
        // Tabs and the storage grant are put in place before the activity is built, because
        // setup() runs its lifecycle straight away.
        MainScreenTest.saveTabs(urls);
        MainScreenTest.grantStorage();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = main.get();
        // mainFragment is checked for both existence and being added, since the test reads views
        // inside it right afterwards.
        MainScreenTest.until(() -> a.mainFragment != null && a.mainFragment.isAdded());
        return a;
    }

    /** Taps the tab count and follows the activity MainActivity starts. */
    private ActivityTabs openOverview() throws Exception {
        MainActivity a = main.get();
        a.findViewById(R.id.tabs_count).performClick();
        // peek waits without consuming the intent; the following get consumes it, so request holds
        // exactly the one started by this click.
        MainScreenTest.until(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ActivityTabs.class.getName(), request.intent.getComponent().getClassName());
        // MainActivity is paused and stopped as it would be once another activity covers it;
        // backToMain reverses this with restart, start and resume.
        main.pause().stop();
        // The overview is built from the very intent MainActivity sent, so any extras it carries
        // reach ActivityTabs.
        ActivityTabs tabs = Robolectric.buildActivity(ActivityTabs.class, request.intent).setup().get();
        TestSupport.idle(500);
        return tabs;
    }

    private void backToMain(ActivityTabs tabs) throws Exception {
        // Every caller first finishes the overview (a pick, an add or a back press), and this
        // asserts it did so before any result is delivered.
        assertTrue(tabs.isFinishing());
        // The result is RESULT_CANCELED with no data, so what MainActivity shows afterwards can
        // only follow from the shared TabsViewModel and the stored tabs.
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        main.restart().start().resume();
    }

    private static List<Tab> savedTabs() throws Exception {
        // TabDao comes from Koin, and getAll runs on a worker thread through TestSupport.bg.
        return TestSupport.bg(() -> KoinJavaComponent.get(TabDao.class).getAll());
    }

    @Test
    public void pickedTabIsShownOnReturn() throws Exception {
        MainActivity a = startMain(ONE, TWO);
        TabsViewModel vm = a.getBrowserViewModel();
        ActivityTabs tabs = openOverview();
        // The current tab's state was saved before the overview opened.
        Tab saved = savedTabs().get(0);
        assertEquals(ONE, saved.url);
        // A non-empty preview blob shows that a preview of the current tab (ONE, index 0) was
        // captured and stored.
        assertFalse(saved.previewBlob.isEmpty());
        assertEquals("2", ((TextView) tabs.findViewById(R.id.tv_tabs_count)).getText().toString());
        RecyclerView list = tabs.findViewById(R.id.recycler_view_tabs);
        assertEquals(2, list.getChildCount());
        // Child 1 is the second card, TWO; picking it must make index 1 selected and swap its
        // WebView into the container.
        list.getChildAt(1).performClick();
        backToMain(tabs);
        ViewGroup web = a.findViewById(R.id.activity_main_fragment_tabs_fl_web_container);
        MainScreenTest.until(() -> web.getChildAt(0) == vm.tabs.get(1).webView);
        assertEquals(1, vm.getSelectedIndex());
        assertEquals(TWO, vm.tabs.get(1).webView.getUrl());
    }

    @Test
    public void tabsAreClosedAndAdded() throws Exception {
        MainActivity a = startMain(ONE, TWO);
        TabsViewModel vm = a.getBrowserViewModel();
        ActivityTabs tabs = openOverview();
        TextView count = tabs.findViewById(R.id.tv_tabs_count);
        RecyclerView list = tabs.findViewById(R.id.recycler_view_tabs);
        // The close button.
        list.getChildAt(0).findViewById(R.id.item_tab_iv_remove).performClick();
        MainScreenTest.until(() -> "1".equals(count.getText().toString()));
        assertEquals(TWO, vm.tabs.get(0).url);
        assertEquals(1, savedTabs().size());
        // Swiping the last tab away closes it too, and a fresh tab takes its place.
        swipeUp(list, list.getChildAt(0));
        MainScreenTest.until(() -> "about:blank".equals(vm.tabs.get(0).url));
        assertEquals("1", count.getText().toString());
        // A new tab.
        tabs.findViewById(R.id.iv_add_tab).performClick();
        MainScreenTest.until(() -> vm.getSelectedIndex() == 1);
        assertEquals(2, vm.tabs.size());
        backToMain(tabs);
        // Waits for the new tab at index 1 to have its WebView before checking the main screen's
        // count and web layer.
        MainScreenTest.until(() -> vm.tabs.get(1).webView != null);
        assertEquals("2", ((TextView) a.findViewById(R.id.tabs_count)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.activity_main_fragment_tabs_fl_web).getVisibility());
    }

    @Test
    public void closingTabsKeepsTheSelectedTabOrOneThatExists() throws Exception {
        MainActivity a = startMain(ONE, TWO, THREE);
        TabsViewModel vm = a.getBrowserViewModel();
        // Kept as references so that the later assertSame checks compare identity rather than
        // equal contents.
        Tab two = vm.tabs.get(1), three = vm.tabs.get(2);
        ActivityTabs tabs = openOverview();
        // Picks THREE, index 2, through item() because the third card may lie off screen; the
        // overview is then reopened with THREE selected.
        item(tabs.findViewById(R.id.recycler_view_tabs), 2).performClick();
        backToMain(tabs);
        tabs = openOverview();
        TextView count = tabs.findViewById(R.id.tv_tabs_count);
        RecyclerView list = tabs.findViewById(R.id.recycler_view_tabs);
        // A tab before the selected one.
        item(list, 0).findViewById(R.id.item_tab_iv_remove).performClick();
        MainScreenTest.until(() -> "2".equals(count.getText().toString()));
        assertSame(three, vm.tabs.get(vm.getSelectedIndex()));
        // The selected tab itself, the last one.
        item(list, 1).findViewById(R.id.item_tab_iv_remove).performClick();
        MainScreenTest.until(() -> "1".equals(count.getText().toString()));
        assertSame(two, vm.tabs.get(vm.getSelectedIndex()));
        tabs.onBackPressed();
        backToMain(tabs);
        ViewGroup web = a.findViewById(R.id.activity_main_fragment_tabs_fl_web_container);
        MainScreenTest.until(() -> web.getChildAt(0) == two.webView);
        assertSame(two, vm.tabs.get(vm.getSelectedIndex()));
    }

    /** Scrolls the overview to a tab, as the user would, and returns its card. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.idle(100);
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the scroll and idle before it must run first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drags the item up past half the list's height and lifts. */
    private static void swipeUp(RecyclerView list, View item) {
        // The drag starts at the centre of the card.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each a tenth of the list's height further up; for a 600 px
            // list, y falls by 60 per step and ends 600 above the start.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * list.getHeight() / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - list.getHeight(), 0));
        // A full second lets the swipe animation and the resulting removal finish.
        TestSupport.idle(1000);
    }
}

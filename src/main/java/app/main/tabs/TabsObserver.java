/*
 * Reacts to each emitted tab list. On the first emission after the activity's initialized flag is
 * set, it rebuilds the view model's tab list from the emitted list, gives each tab without a web
 * view a new one loaded with the tab's URL, creates the tabs, downloads and videos fragments,
 * schedules a marker update and shows the tabs. Later emissions ignore the emitted list: they
 * refresh the tab count, attach web views to view model tabs that still lack one, and reselect the
 * selected tab in the existing fragment.
 */
package app.main.tabs;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.downloads.DownloadsFragment;
import app.ui.tabs.TabsFragment;
import app.ui.videos.VideosFragment;
import app.webview.CustomWebView;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;

import app.model.Tab;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabsObserver implements Observer {
    public final MainActivity activity;

    public TabsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CustomWebView webView;
        TabsFragment tabsFragment;
        List<? extends Tab> list = (List<? extends Tab>) obj;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.initialized) {
            // The flag is cleared at once, so the setup branch runs only once each time the flag
            // is set.
            activity.initialized = false;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // Clearing first keeps tabs already held by the view model from appearing twice after
            // the emitted ones are added.
            this.activity.getBrowserViewModel().tabs.clear();
            for (final Tab tab : list) {
                if (tab.webView == null) {
                    webView = activity.getWebView();
                    tab.webView = webView;
                    // getWebView may return null; the tab then keeps a null web view, and the else
                    // branch retries it on a later emission.
                    if (webView != null) {
                        webView.loadUrl(tab.url);
                    }
                }
                this.activity.getBrowserViewModel().tabs.add(tab);
            }
            ((TextView) this.activity.findViewById(R.id.tabs_count)).setText(String.valueOf(this.activity.getBrowserViewModel().getTabCount()));
            TabsViewModel tabsViewModel = activity.getBrowserViewModel();
            Intrinsics.checkNotNullParameter(tabsViewModel, "mainViewModel");
            // ReportingClickListener reads this field and fails until it is set here.
            activity.mainFragment = new TabsFragment(tabsViewModel);
            TabsViewModel tabsViewModel2 = activity.getBrowserViewModel();
            Intrinsics.checkNotNullParameter(tabsViewModel2, "mainViewModel");
            activity.progressFragment = new DownloadsFragment(tabsViewModel2);
            this.activity.finishedFragment = new VideosFragment();
            // DownloadMarkerUpdater runs on the main thread one second later.
            new Handler(Looper.getMainLooper()).postDelayed(new DownloadMarkerUpdater(this.activity), 1000L);
            this.activity.showTabs(null);
        } else {
            ((TextView) this.activity.findViewById(R.id.tabs_count)).setText(String.valueOf(this.activity.getBrowserViewModel().getTabCount()));
            // This walks the view model's tabs, not the emitted list.
            Iterator iterator = this.activity.getBrowserViewModel().tabs.iterator();
            while (iterator.hasNext()) {
                final Tab tab2 = (Tab) iterator.next();
                if (tab2.webView == null) {
                    webView = activity.getWebView();
                    tab2.webView = webView;
                    if (webView != null) {
                        webView.loadUrl(tab2.url);
                    }
                }
            }
            tabsFragment = this.activity.mainFragment;
            // The fragment is null if the setup branch has not run yet.
            if (tabsFragment != null) {
                tabsFragment.showTab(this.activity.getBrowserViewModel().getSelectedIndex());
            }
        }
    }
}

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

/**
 * Reacts to each new tab list. The first call after initialization rebuilds the tab set and
 * creates the fragments; later calls only refresh the count and the web views.
 */
public final class TabsObserver implements Observer {
    public final MainActivity activity;

    public TabsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity;
        MainActivity activity2;
        MainActivity activity3;
        CustomWebView initBlockAds;
        MainActivity activity4;
        TabsFragment tabsFragment2;
        List<? extends Tab> list = (List<? extends Tab>) obj;
        activity = this.activity;
        int permissionRequestCode = MainActivity.PERMISSION_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity2 = this.activity;
        // The flag is cleared at once, so the rebuilding branch runs only once per initialization.
        if (activity2.initialized) {
            activity3 = this.activity;
            activity3.initialized = false;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // The view model's list is cleared and refilled from the observed list, so tabs that
            // are gone from the list are dropped here.
            this.activity.getBrowserViewModel().tabs.clear();
            for (final Tab tab : list) {
                // A tab restored without a web view gets a new one and reloads its url; if none
                // can be created, the tab stays without a view.
                if (tab.webView == null) {
                    activity4 = this.activity;
                    initBlockAds = activity4.getWebView();
                    tab.webView = initBlockAds;
                    if (initBlockAds != null) {
                        initBlockAds.loadUrl(tab.url);
                    }
                }
                this.activity.getBrowserViewModel().tabs.add(tab);
            }
            ((TextView) this.activity.findViewById(R.id.tabs_count)).setText(String.valueOf(this.activity.getBrowserViewModel().getTabCount()));
            final MainActivity activity5 = this.activity;
            TabsViewModel tabsViewModel = activity5.getBrowserViewModel();
            Intrinsics.checkNotNullParameter(tabsViewModel, "mainViewModel");
            // The fragments are created only after the tab list is filled, so the tabs fragment
            // starts with the full set.
            activity5.mainFragment = new TabsFragment(tabsViewModel);
            final MainActivity activity6 = this.activity;
            TabsViewModel tabsViewModel2 = activity6.getBrowserViewModel();
            Intrinsics.checkNotNullParameter(tabsViewModel2, "mainViewModel");
            activity6.progressFragment = new DownloadsFragment(tabsViewModel2);
            this.activity.finishedFragment = new VideosFragment();
            // The download marker update runs one second later on the main thread, after showTabs
            // below has run.
            new Handler(Looper.getMainLooper()).postDelayed(new DownloadMarkerUpdater(this.activity), 1000L);
            this.activity.showTabs(null);
        } else {
            ((TextView) this.activity.findViewById(R.id.tabs_count)).setText(String.valueOf(this.activity.getBrowserViewModel().getTabCount()));
            Iterator iterator = this.activity.getBrowserViewModel().tabs.iterator();
            while (iterator.hasNext()) {
                final Tab tab2 = (Tab) iterator.next();
                if (tab2.webView == null) {
                    activity4 = this.activity;
                    initBlockAds = activity4.getWebView();
                    tab2.webView = initBlockAds;
                    if (initBlockAds != null) {
                        initBlockAds.loadUrl(tab2.url);
                    }
                }
            }
            // mainFragment may still be null if this runs before the first branch ever has, so the
            // selected tab is shown only when it exists.
            tabsFragment2 = this.activity.mainFragment;
            if (tabsFragment2 != null) {
                tabsFragment2.showTab(this.activity.getBrowserViewModel().getSelectedIndex());
            }
        }
    }
}

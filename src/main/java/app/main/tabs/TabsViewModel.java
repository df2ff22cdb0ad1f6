package app.main.tabs;

import android.graphics.Bitmap;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model.Tab;
import app.ui.tabs.DeleteTabCoroutine;
import app.ui.tabs.GetTabsCoroutine;
import app.ui.tabs.TabsDaoHolder;
import app.ui.tabs.UpdateTabsCoroutine;
import app.webview.CustomWebView;

import d.p.x;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TabsViewModel extends ViewModel {
    public boolean tabsRequested;
    public Bitmap icon;
    public final TabsDaoHolder repository;

    // Tabs data
    public ArrayList<Tab> tabs;

    // Tabs states
    public final x<Boolean> loadTrigger;
    public final x<Tab> loadedTab;
    public final x<List<Tab>> tabList;
    public final x<Tab> pendingTab;
    public final x<Tab> selectedTab;
    public x<Integer> tabIndex;
    public x<Boolean> tabsReady;

    // Tabs updates handling
    public LiveData<List<Tab>> loadedTabs;
    public final LiveData<Boolean> tabsUpdate;
    public final LiveData<Boolean> selectedTabData;
    public final LiveData<Tab> tabContent;
    public final LiveData<Boolean> pendingTabContent;

    /**
     * Indexes the in-memory tab list with the resolved selection, so an index outside the list's
     * range throws rather than returning null.
     */
    public final CustomWebView getCurrentTabPage() {
        return tabs.get(getSelectedIndex()).webView;
    }

    /**
     * A stored index other than 0 is returned as is; null falls back to 0; only 0 triggers the
     * scan for the most recently accessed tab.
     */
    public final int getSelectedIndex() {
        Integer index = tabIndex.d();
        int selected = 0;
        if (index == null || index.intValue() != 0) {
            Integer value = tabIndex.d();
            return value != null ? value.intValue() : selected;
        }
        // Index 0 selects the most recently accessed tab
        Iterator<Tab> iterator = tabs.iterator();
        long maxTime = 0L;
        int position = 0;
        while (iterator.hasNext()) {
            int next = position + 1;
            long time = iterator.next().lastActive;
            // Strictly greater, so on equal access times the earliest tab wins, and if every time
            // is 0 or less the result stays 0. Example: times 5, 9, 9 give index 1.
            if (time > maxTime) {
                selected = position;
                position = next;
                maxTime = time;
                continue;
            }
            position = next;
        }
        return selected;
    }

    public TabsViewModel(TabsDaoHolder repositoryTabs) {
        super();
        repository = repositoryTabs;
        tabs = new ArrayList<>();
        loadTrigger = new x<>();
        loadedTab = new x<>();
        tabList = new x<>();
        pendingTab = new x<>();
        selectedTab = new x<>();
        tabIndex = new x<>();
        tabsReady = new x<>();
        // Seeding the index with 0 makes the first lookup pick the most recently accessed tab.
        setTabIndex(0);
        // Each trigger value is mapped to a fresh LiveData from a coroutine on the g.a.g0.c
        // dispatcher; the trigger value itself is ignored and all tabs are read from the
        // repository.
        LiveData data = d.i.b.h_2.p0(loadTrigger, new Function() {
            @Override
            public Object apply(Object o) {
                TabsDaoHolder holder = TabsViewModel.this.repository;
                return d.i.b.h_2.M(g.a.g0.c, 0L, new GetTabsCoroutine(holder, null), 2);
            }
        });
        loadedTabs = data;
        // Every list posted to tabList is handed to UpdateTabsCoroutine with the repository.
        LiveData updateData = d.i.b.h_2.p0(tabList, new Function() {
            @Override
            public Object apply(Object o) {
                List list = (List) o;
                TabsDaoHolder holder = TabsViewModel.this.repository;
                return d.i.b.h_2.M(g.a.g0.c, 0L, new UpdateTabsCoroutine(holder, list, null), 2);
            }
        });
        tabsUpdate = updateData;
        // Mode 0 of SwitchFunction runs SetActiveTabCoroutine for each tab posted to loadedTab.
        LiveData activeData = d.i.b.h_2.p0(loadedTab, new SwitchFunction<>(0, this));
        selectedTabData = activeData;
        // Despite the field names, a tab posted to selectedTab is passed to DeleteTabCoroutine.
        LiveData deleteData = d.i.b.h_2.p0(selectedTab, new Function() {
            @Override
            public Object apply(Object o) {
                Tab tab = (Tab) o;
                TabsDaoHolder holder = TabsViewModel.this.repository;
                return d.i.b.h_2.M(g.a.g0.c, 0L, new DeleteTabCoroutine(holder, tab, null), 2);
            }
        });
        tabContent = deleteData;
        // Mode 1 of SwitchFunction runs AddTabCoroutine for each tab posted to pendingTab.
        LiveData addData = d.i.b.h_2.p0(pendingTab, new SwitchFunction<>(1, this));
        pendingTabContent = addData;
    }

    public final int getTabCount() {
        return tabs.size();
    }

    public final void setTabIndex(int tabIndex) {
        this.tabIndex.l(tabIndex);
    }
}

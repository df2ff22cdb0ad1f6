/*
 * Holds the browser's tab state and routes tab persistence through the repository. Callers post a
 * value to an input MutableLiveData such as loadTrigger, tabList, tabToActivate, tabToDelete or
 * tabToAdd. A switch map turns each value into a coroutine-backed LiveData on the IO dispatcher
 * that calls the repository, and the matching output field exposes its result. The in-memory tabs
 * list together with tabIndex decides which tab is current, where index 0 means the most recently
 * active tab.
 */
package app.main.tabs;

import android.graphics.Bitmap;

import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.model.Tab;
import app.ui.tabs.DeleteTabCoroutine;
import app.ui.tabs.GetTabsCoroutine;
import app.ui.tabs.TabsDaoHolder;
import app.ui.tabs.UpdateTabsCoroutine;
import app.webview.CustomWebView;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TabsViewModel extends ViewModel {
    /**
     * Set to ask for the tabs screen; an observer that finds it true launches that screen and
     * resets it.
     */
    public boolean tabsRequested;
    public Bitmap icon;
    /**
     * Passed to every coroutine built below and by SwitchFunction.
     */
    public final TabsDaoHolder repository;

    // Tabs data
    public ArrayList<Tab> tabs;

    // Tabs states
    public final MutableLiveData<Boolean> loadTrigger;
    public final MutableLiveData<Tab> tabToActivate;
    public final MutableLiveData<List<Tab>> tabList;
    public final MutableLiveData<Tab> tabToAdd;
    public final MutableLiveData<Tab> tabToDelete;
    /**
     * Starts at 0 from the constructor; getSelectedIndex treats 0 as a mode rather than a
     * position.
     */
    public MutableLiveData<Integer> tabIndex;
    public MutableLiveData<Boolean> downloadRequested;

    // Tabs updates handling
    public LiveData<List<Tab>> loadedTabs;
    public final LiveData<Boolean> tabsUpdate;
    public final LiveData<Boolean> tabActivated;
    public final LiveData<Tab> deletedTab;
    public final LiveData<Boolean> tabAdded;

    /**
     * Precondition: tabs holds at least one entry, and a non-zero tabIndex is below getTabCount().
     */
    public final CustomWebView getCurrentTabPage() {
        return tabs.get(getSelectedIndex()).webView;
    }

    /**
     * A non-zero tabIndex is returned as is and a null one gives 0; only 0 triggers the scan
     * below. For example, lastActive values 5, 9 and 3 give 1, the position of 9.
     */
    public final int getSelectedIndex() {
        Integer index = tabIndex.getValue();
        int selected = 0;
        if (index == null || index.intValue() != 0) {
            Integer value = tabIndex.getValue();
            return value != null ? value.intValue() : selected;
        }
        // Index 0 selects the most recently accessed tab
        Iterator<Tab> iterator = tabs.iterator();
        // Starting at 0 means a tab wins only with a positive lastActive; if none has one, or the
        // list is empty, position 0 is returned.
        long maxTime = 0L;
        int position = 0;
        while (iterator.hasNext()) {
            int next = position + 1;
            long time = iterator.next().lastActive;
            // The strict comparison keeps the earlier tab on a tie.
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
        loadTrigger = new MutableLiveData<>();
        tabToActivate = new MutableLiveData<>();
        tabList = new MutableLiveData<>();
        tabToAdd = new MutableLiveData<>();
        tabToDelete = new MutableLiveData<>();
        tabIndex = new MutableLiveData<>();
        downloadRequested = new MutableLiveData<>();
        // Seeds the index with 0 so the first read selects the most recently active tab.
        setTabIndex(0);
        // Each trigger value is mapped to a fresh LiveData from a coroutine on the IO
        // dispatcher; the trigger value itself is ignored and all tabs are read from the
        // repository.
        LiveData data = Transformations.switchMap(loadTrigger, new Function() {
            @Override
            public Object apply(Object o) {
                TabsDaoHolder holder = TabsViewModel.this.repository;
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new GetTabsCoroutine(holder, null));
            }
        });
        // switchMap subscribes to loadTrigger only while loadedTabs has an active observer, so
        // nothing loads until something observes it.
        loadedTabs = data;
        // Posting a list to tabList persists it through UpdateTabsCoroutine, and tabsUpdate
        // carries the result.
        LiveData updateData = Transformations.switchMap(tabList, new Function() {
            @Override
            public Object apply(Object o) {
                List list = (List) o;
                TabsDaoHolder holder = TabsViewModel.this.repository;
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new UpdateTabsCoroutine(holder, list, null));
            }
        });
        tabsUpdate = updateData;
        // Mode 0 of SwitchFunction runs SetActiveTabCoroutine for each tab posted to tabToActivate.
        LiveData activeData = Transformations.switchMap(tabToActivate, new SwitchFunction<>(0, this));
        tabActivated = activeData;
        // A tab posted to tabToDelete is passed to DeleteTabCoroutine.
        LiveData deleteData = Transformations.switchMap(tabToDelete, new Function() {
            @Override
            public Object apply(Object o) {
                Tab tab = (Tab) o;
                TabsDaoHolder holder = TabsViewModel.this.repository;
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new DeleteTabCoroutine(holder, tab, null));
            }
        });
        deletedTab = deleteData;
        // Mode 1 of SwitchFunction runs AddTabCoroutine for each tab posted to tabToAdd.
        LiveData addData = Transformations.switchMap(tabToAdd, new SwitchFunction<>(1, this));
        tabAdded = addData;
    }

    /**
     * Counts the in-memory list, not the stored tabs.
     */
    public final int getTabCount() {
        return tabs.size();
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread and which notifies active
     * observers at once.
     */
    public final void setTabIndex(int tabIndex) {
        this.tabIndex.setValue(tabIndex);
    }
}

/*
 * Shows the open tabs in a RecyclerView and passes tab actions to a TabsViewModel. The view model
 * is resolved lazily through ViewModelResolver and ViewModelStoreFactory, so it is bound to this
 * activity's ViewModelStore on first use. Taps and removals coming from TabsAdapter only set
 * values on the view model. Observers registered in onCreate react to its live data.
 */
package com.brarinia.videodownloader.ui.tabs;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.home.tabs.TabsAdapter;
import app.main.tabs.TabsViewModel;
import app.ui.tabs.ActiveTabLogObserver;
import app.ui.tabs.CloseTabsClickListener;
import app.ui.tabs.OpenSettingsClickListener;
import app.ui.tabs.LastTabSelectObserver;
import app.ui.tabs.TabListObserver;
import app.ui.tabs.TabRemoveObserver;

import app.model.Tab;

import com.brarinia.videodownloader.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTabs extends AppCompatActivity implements TabsAdapter.TabActionListener {
    public final Lazy viewModelLazy;
    public SnapHelper snapHelper;
    public TabsAdapter tabsAdapter;

    public ActivityTabs() {
        ViewModelStoreFactory storeFactory = new ViewModelStoreFactory(this);
        // LazyThreadSafetyMode.NONE takes no lock, so getViewModel must be called from one thread
        // only. The ViewModelStore is not touched until that first call, which comes after the
        // constructor has returned.
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, null, null, storeFactory, null));
    }

    public final TabsViewModel getViewModel() {
        return (TabsViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onTabClick(int index, Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        TabsViewModel viewModel = getViewModel();
        Intrinsics.checkNotNullParameter(tab, "tab");
        viewModel.tabToActivate.setValue(tab);
        viewModel.tabIndex.setValue(index);
        // Both the tab and its index are set before finish closes the screen.
        finish();
    }

    @Override
    public void onTabRemove(int index) {
        TabsViewModel viewModel = getViewModel();
        // Only sets the tab on tabToDelete and leaves the list unchanged. The index must be valid
        // for tabs, or get throws.
        viewModel.tabToDelete.setValue(viewModel.tabs.get(index));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tabs);

        getViewModel().loadedTabs.observe(this, new TabListObserver(this));
        getViewModel().deletedTab.observe(this, new TabRemoveObserver(this));
        getViewModel().tabAdded.observe(this, new LastTabSelectObserver(this));
        try {
            // An IllegalArgumentException from this registration is printed and ignored, so the
            // rest of setup still runs.
            getViewModel().tabActivated.observe(this, ActiveTabLogObserver.INSTANCE);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        findViewById(R.id.iv_add_tab).setOnClickListener(new CloseTabsClickListener(this));
        findViewById(R.id.iv_settings).setOnClickListener(new OpenSettingsClickListener(this));

        Bitmap icon = getViewModel().icon;
        // With no icon the adapter stays null, so the RecyclerView gets no adapter and shows no
        // tabs.
        this.tabsAdapter = icon == null ? null : new TabsAdapter(this, getViewModel().tabs, icon);

        ((RecyclerView) findViewById(R.id.recycler_view_tabs)).setAdapter(this.tabsAdapter);
    }

    /**
     * The tab is added to the list before tabToAdd is posted, so observers that react to it find
     * it in the list.
     */
    public final void addTab() {
        Tab tab = new Tab();
        TabsViewModel viewModel = getViewModel();
        Intrinsics.checkNotNullParameter(tab, "tab");
        viewModel.tabs.add(tab);
        viewModel.tabToAdd.setValue(tab);
    }
}

/*
 * Keeps the tab list screen in step with the view model's tab list. An empty list makes the
 * activity add a tab. A non-empty list refreshes the adapter, the tab count text and the scroll
 * position, and on the first such pass also attaches snapping and swipe handling to the recycler
 * view.
 */
package app.ui.tabs;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.home.tabs.TabsAdapter;
import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.tabs.ActivityTabs;

import java.util.List;

public final class TabListObserver implements Observer {
    public final ActivityTabs activity;

    public TabListObserver(final ActivityTabs activityTabs) {
        this.activity = activityTabs;
    }

    @Override
    public final void onChanged(final Object o) {
        final ActivityTabs activityTabs = this.activity;
        final List list = (List)o;
        // With no tabs, addTab is the only step; nothing else on screen is refreshed in this pass.
        if (list.isEmpty()) {
            activityTabs.addTab();
        }
        else {
            // The snap helper and the swipe handling are attached only once
            if (activityTabs.snapHelper == null) {
                (activityTabs.snapHelper = new LinearSnapHelper()).attachToRecyclerView(activityTabs.findViewById(R.id.recycler_view_tabs));
                // This is checked in the same pass that sets snapHelper, so the swipe helper is
                // attached only if the adapter already exists on that first pass. The callback is
                // built with drag off and swipe on.
                final TabsAdapter tabsAdapter = activityTabs.tabsAdapter;
                if (tabsAdapter != null) {
                    new ItemTouchHelper(new TabSwipeCallback(tabsAdapter, false, true)).attachToRecyclerView(activityTabs.findViewById(R.id.recycler_view_tabs));
                }
            }
            // notifyDataSetChanged redraws every row, because the observer only receives the whole
            // list and cannot tell which tab changed.
            final RecyclerView.Adapter adapter = activityTabs.tabsAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ((TextView)activityTabs.findViewById(R.id.tv_tabs_count)).setText(String.valueOf(activityTabs.getViewModel().getTabCount()));
            ((RecyclerView)activityTabs.findViewById(R.id.recycler_view_tabs)).scrollToPosition(activityTabs.getViewModel().getSelectedIndex());
        }
    }
}

/*
 * Removes the observed tab from the view model, keeps the selection pointing at a sensible tab,
 * and then brings the tab screen up to date. If the list ends up empty a new tab is added, and the
 * snap and swipe helpers are attached once, the same way TabListObserver does it. The adapter, the
 * tab count text and the scroll position are refreshed every time.
 */
package app.ui.tabs;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Tab;
import app.home.tabs.TabsAdapter;
import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.tabs.ActivityTabs;

public final class TabRemoveObserver implements Observer {
    public final ActivityTabs activity;

    public TabRemoveObserver(final ActivityTabs activityTabs) {
        this.activity = activityTabs;
    }

    @Override
    public final void onChanged(final Object o) {
        final ActivityTabs activityTabs = this.activity;
        final Tab tab = (Tab)o;
        // The position is read before removal so it can be compared with the selected index; a tab
        // that is not in the list gives -1, remove returns false, and the selection stays as it
        // was.
        final int removed = activityTabs.getViewModel().tabs.indexOf(tab);
        final int selected = activityTabs.getViewModel().getSelectedIndex();
        // The selection keeps naming the same tab; when the selected tab itself goes, the one now at
        // its place is selected, or the new last one when it was the last.
        if (activityTabs.getViewModel().tabs.remove(tab) && (removed < selected || selected == activityTabs.getViewModel().getTabCount())) {
            // Example with tabs A, B, C and C selected (index 2): removing A gives 0 < 2, so the
            // index becomes 1, which still names C. Removing C gives a count of 2, equal to the
            // old index, so the index becomes 1 and B is selected. Removing C while A is selected
            // (index 0) leaves the index alone.
            activityTabs.getViewModel().setTabIndex(Math.max(selected - 1, 0));
        }
        // This runs after the removal, so removing the only tab replaces it with a fresh one.
        if (activityTabs.getViewModel().getTabCount() == 0) {
            activityTabs.addTab();
            // The snap helper and the swipe handling are attached only once
            if (activityTabs.snapHelper == null) {
                (activityTabs.snapHelper = new LinearSnapHelper()).attachToRecyclerView(activityTabs.findViewById(R.id.recycler_view_tabs));
                final TabsAdapter tabsAdapter = activityTabs.tabsAdapter;
                if (tabsAdapter != null) {
                    new ItemTouchHelper(new TabSwipeCallback(tabsAdapter, false, true)).attachToRecyclerView(activityTabs.findViewById(R.id.recycler_view_tabs));
                }
            }
        }
        // notifyDataSetChanged is used because the removal was done on the list directly, not
        // through the adapter.
        final RecyclerView.Adapter adapter = activityTabs.tabsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ((TextView)activityTabs.findViewById(R.id.tv_tabs_count)).setText(String.valueOf(activityTabs.getViewModel().getTabCount()));
        ((RecyclerView)activityTabs.findViewById(R.id.recycler_view_tabs)).scrollToPosition(activityTabs.getViewModel().getSelectedIndex());
    }
}

/*
 * Whenever the observed value changes, selects the last tab in the activity's view model, ignoring
 * the value itself.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;

import com.brarinia.videodownloader.ui.tabs.ActivityTabs;

public final class LastTabSelectObserver implements Observer {
    public final ActivityTabs activity;

    public LastTabSelectObserver(final ActivityTabs activityTabs) {
        this.activity = activityTabs;
    }

    @Override
    public final void onChanged(final Object o) {
        final ActivityTabs activityTabs = this.activity;
        final Boolean value = (Boolean)o;
        // The index is the tab count minus one, so with three tabs index 2 is chosen; with no tabs
        // the value passed is -1.
        activityTabs.getViewModel().setTabIndex(activityTabs.getViewModel().getTabCount() - 1);
    }
}

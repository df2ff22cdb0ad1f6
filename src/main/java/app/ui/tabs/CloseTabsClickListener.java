/*
 * On a click, asks the tabs activity to add a new tab and then finishes that activity, in that
 * order, so the tab is added while the activity is still alive.
 */
package app.ui.tabs;

import android.view.View;

import com.brarinia.videodownloader.ui.tabs.ActivityTabs;

public final class CloseTabsClickListener implements View.OnClickListener {
    public final ActivityTabs activity;

    public CloseTabsClickListener(final ActivityTabs activityTabs) {
        this.activity = activityTabs;
    }

    @Override
    public final void onClick(final View view) {
        final ActivityTabs activityTabs = this.activity;
        activityTabs.addTab();
        activityTabs.finish();
    }
}

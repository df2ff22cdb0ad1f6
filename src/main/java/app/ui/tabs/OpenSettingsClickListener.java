/*
 * On a click, starts SettingsActivity from the tabs activity and then finishes the tabs activity,
 * so going back from settings does not return to this tab list.
 */
package app.ui.tabs;

import android.content.Intent;
import android.view.View;

import com.brarinia.videodownloader.ui.SettingsActivity;
import com.brarinia.videodownloader.ui.tabs.ActivityTabs;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final ActivityTabs activity;

    public OpenSettingsClickListener(final ActivityTabs activityTabs) {
        this.activity = activityTabs;
    }

    @Override
    public final void onClick(final View view) {
        final ActivityTabs activityTabs = this.activity;
        activityTabs.startActivity(new Intent(activityTabs, SettingsActivity.class));
        activityTabs.finish();
    }
}

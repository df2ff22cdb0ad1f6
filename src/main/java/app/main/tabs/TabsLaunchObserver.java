/*
 * Opens ActivityTabs through the activity's result launcher when the browser view model's
 * tabsRequested flag is set, then clears the flag.
 */
package app.main.tabs;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.brarinia.videodownloader.ui.main.MainActivity;
import com.brarinia.videodownloader.ui.tabs.ActivityTabs;

public final class TabsLaunchObserver implements Observer<Boolean> {
    public final MainActivity activity;

    @Override
    public final void onChanged(Boolean changed) {
        MainActivity activity = this.activity;
        // The emitted value is ignored, and clearing the flag afterwards stops later emissions
        // from opening the tabs screen again.
        if (activity.getBrowserViewModel().tabsRequested) {
            activity.startActivityLauncher.launch(new Intent(activity, ActivityTabs.class), null);
            activity.getBrowserViewModel().tabsRequested = false;
        }
    }

    public TabsLaunchObserver(MainActivity activity) {
        this.activity = activity;
    }
}

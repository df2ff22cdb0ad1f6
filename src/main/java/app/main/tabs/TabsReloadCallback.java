/*
 * Receives the result of the launched tabs screen and, whatever that result is, sets loadTrigger
 * to true so loads bound to it run again. TabsViewModel binds GetTabsCoroutine to its own
 * loadTrigger in this way.
 */
package app.main.tabs;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brarinia.videodownloader.ui.main.MainActivity;

public final class TabsReloadCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity activity = this.activity;
        activity.getBrowserViewModel().loadTrigger.setValue(Boolean.TRUE);
    }

    public TabsReloadCallback(MainActivity activity) {
        this.activity = activity;
    }
}

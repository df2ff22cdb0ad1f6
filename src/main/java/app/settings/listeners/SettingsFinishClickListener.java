/*
 * Closes the settings screen on tap by finishing the activity, which uncovers the activity beneath
 * it in the task.
 */
package app.settings.listeners;

import android.view.View;

import com.brarinia.videodownloader.ui.SettingsActivity;

public final class SettingsFinishClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        settingsActivity.finish();
    }

    public SettingsFinishClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}

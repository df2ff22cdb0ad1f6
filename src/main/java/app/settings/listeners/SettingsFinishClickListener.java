package app.settings.listeners;

import android.view.View;

import com.brarinia.videodownloader.ui.SettingsActivity;

/**
 * Closes the settings screen on click; the activity's own finish handling applies.
 */
public final class SettingsFinishClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity2 = this.settingsActivity;
        int i = SettingsActivity.DEFAULT_MODE;
        settingsActivity2.finish();
    }

    public SettingsFinishClickListener(SettingsActivity settingsActivity2) {
        this.settingsActivity = settingsActivity2;
    }
}

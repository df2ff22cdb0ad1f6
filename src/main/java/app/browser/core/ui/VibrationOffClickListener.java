/*
 * Binds the vibration-off label to the shared on/off handler as the chosen label, with the on
 * label as the other one.
 */
package app.browser.core.ui;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

/** Turns vibration on download completion off: saves isVibrationUponCompletion as false. */
public final class VibrationOffClickListener extends BooleanOptionClickListener {
    public VibrationOffClickListener(SettingsActivity settingsActivity) {
        // The id order matters: the first id gets the checked background and white text, and the
        // second is cleared and dimmed to half alpha.
        super(settingsActivity, "isVibrationUponCompletion", false,
                R.id.activity_settings_tv_vibration_upon_completion_off, R.id.activity_settings_tv_vibration_upon_completion_on);
    }
}

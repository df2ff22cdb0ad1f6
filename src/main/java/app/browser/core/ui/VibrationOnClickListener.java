/*
 * Binds the vibration-on label to the shared on/off handler as the chosen label, with the off
 * label as the other one.
 */
package app.browser.core.ui;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

/** Turns vibration on download completion on: saves isVibrationUponCompletion as true. */
public final class VibrationOnClickListener extends BooleanOptionClickListener {
    public VibrationOnClickListener(SettingsActivity settingsActivity) {
        // The ids are in the reverse order from the off handler, so each click styles its own
        // label as checked and dims its partner.
        super(settingsActivity, "isVibrationUponCompletion", true,
                R.id.activity_settings_tv_vibration_upon_completion_on, R.id.activity_settings_tv_vibration_upon_completion_off);
    }
}

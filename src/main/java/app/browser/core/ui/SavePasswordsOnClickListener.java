package app.browser.core.ui;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

/** Click handler for the "save passwords" on option: saves isSavePasswords as true. */
public final class SavePasswordsOnClickListener extends BooleanOptionClickListener {
    public SavePasswordsOnClickListener(SettingsActivity settingsActivity) {
        // The "on" label becomes selected and the "off" label is dimmed, in that order.
        super(settingsActivity, "isSavePasswords", true,
                R.id.activity_settings_tv_save_passwords_on, R.id.activity_settings_tv_save_passwords_off);
    }
}

package app.browser.core.ui;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

/** Turns the sound on download completion off: saves isSoundUponCompletion as false. */
public final class SoundOffClickListener extends BooleanOptionClickListener {
    public SoundOffClickListener(SettingsActivity settingsActivity) {
        // The "off" label is the one this click selects; the "on" label is dimmed.
        super(settingsActivity, "isSoundUponCompletion", false,
                R.id.activity_settings_tv_sound_upon_completion_off, R.id.activity_settings_tv_sound_upon_completion_on);
    }
}

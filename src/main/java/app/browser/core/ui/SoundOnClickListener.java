package app.browser.core.ui;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

/** Turns the sound on download completion on: saves isSoundUponCompletion as true. */
public final class SoundOnClickListener extends BooleanOptionClickListener {
    public SoundOnClickListener(SettingsActivity settingsActivity) {
        // The "on" label is the one this click selects; the "off" label is dimmed.
        super(settingsActivity, "isSoundUponCompletion", true,
                R.id.activity_settings_tv_sound_upon_completion_on, R.id.activity_settings_tv_sound_upon_completion_off);
    }
}

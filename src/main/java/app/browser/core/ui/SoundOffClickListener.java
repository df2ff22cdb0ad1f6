package app.browser.core.ui;

import android.view.View;
import android.widget.TextView;

import common.views.ViewStyler;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

/**
 * Turns the sound on download completion off: saves isSoundUponCompletion as false and marks the
 * off label as selected.
 */
public final class SoundOffClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity2 = this.settingsActivity;
        ((TextView) ViewStyler.putBooleanAndFindView(settingsActivity2, "this$0", settingsActivity2, "context", "Prefs", 0, "isSoundUponCompletion", false,
                R.id.activity_settings_tv_sound_upon_completion_on)).setBackgroundResource(0);
        ((TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_sound_upon_completion_off)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
        TextView onView = (TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_sound_upon_completion_on);
        ((TextView) ViewStyler.setTextColorAndFindView(settingsActivity2, settingsActivity2.getResources(), R.color.darked, onView, R.id.activity_settings_tv_sound_upon_completion_off)).setTextColor(-1);
        ((TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_sound_upon_completion_on)).setAlpha(0.5f);
        ((TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_sound_upon_completion_off)).setAlpha(1.0f);
    }

    public SoundOffClickListener(SettingsActivity settingsActivity2) {
        this.settingsActivity = settingsActivity2;
    }
}

package app.browser.core.ui;

import android.view.View;
import android.widget.TextView;

import common.views.ViewStyler;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

/**
 * Click handler for the "save passwords" on option: saves isSavePasswords as true and marks the on
 * label as selected.
 */
public final class SavePasswordsOnClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity2 = this.settingsActivity;
        ((TextView) ViewStyler.putBooleanAndFindView(settingsActivity2, "this$0", settingsActivity2, "context", "Prefs", 0, "isSavePasswords", true,
                R.id.activity_settings_tv_save_passwords_on)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
        ((TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_save_passwords_off)).setBackgroundResource(0);
        ((TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_save_passwords_on)).setTextColor(-1);
        TextView offView = (TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_save_passwords_off);
        ((TextView) ViewStyler.setTextColorAndFindView(settingsActivity2, settingsActivity2.getResources(), R.color.darked, offView, R.id.activity_settings_tv_save_passwords_on)).setAlpha(1.0f);
        ((TextView) settingsActivity2.findViewById(R.id.activity_settings_tv_save_passwords_off)).setAlpha(0.5f);
    }

    public SavePasswordsOnClickListener(SettingsActivity settingsActivity2) {
        this.settingsActivity = settingsActivity2;
    }
}

/*
 * Turns password saving off. It passes ViewStyler the "Prefs" file, the key "isSavePasswords" and
 * false, then marks the "off" label as chosen with the blue checked background, white text and
 * full opacity, while the "on" label is cleared, given darked text and set to half opacity.
 */
package app.settings.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import common.views.ViewStyler;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

public final class SavePasswordsClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    /**
     * Every tap writes false and styles "off" as selected, so this listener only ever turns the
     * setting off, never on.
     */
    @Override
    public final void onClick(View view) {
        ((TextView) ViewStyler.putBooleanAndFindView(settingsActivity, "this$0", settingsActivity, "context", "Prefs", 0, "isSavePasswords", false,
                R.id.activity_settings_tv_save_passwords_on)).setBackgroundResource(0);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_save_passwords_off)).setBackgroundResource(R.drawable.bcg_checked_item_blue);
        // The helper gives this "on" view the darker color and returns the "off" view, which then
        // gets white text.
        TextView onView = (TextView) settingsActivity.findViewById(R.id.activity_settings_tv_save_passwords_on);
        ((TextView) ViewStyler.setTextColorAndFindView(settingsActivity, settingsActivity.getResources(), R.color.darked, onView, R.id.activity_settings_tv_save_passwords_off)).setTextColor(Color.WHITE);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_save_passwords_on)).setAlpha(0.5f);
        ((TextView) settingsActivity.findViewById(R.id.activity_settings_tv_save_passwords_off)).setAlpha(1.0f);
    }

    public SavePasswordsClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}

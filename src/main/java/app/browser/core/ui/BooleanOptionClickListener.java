package app.browser.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import common.views.ViewStyler;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SettingsActivity;

/**
 * One choice of an on/off setting: saves the key with its value in "Prefs", marks the chosen label
 * as selected and dims the other one.
 */
public abstract class BooleanOptionClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;
    private final String key;
    private final boolean value;
    private final int chosenId;
    private final int otherId;

    protected BooleanOptionClickListener(SettingsActivity settingsActivity2, String key, boolean value, int chosenId, int otherId) {
        this.settingsActivity = settingsActivity2;
        this.key = key;
        this.value = value;
        this.chosenId = chosenId;
        this.otherId = otherId;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity2 = this.settingsActivity;
        ViewStyler.putBooleanAndFindView(settingsActivity2, "this$0", settingsActivity2, "context", "Prefs", Context.MODE_PRIVATE, key, value,
                chosenId).setBackgroundResource(R.drawable.bcg_checked_item_blue);
        settingsActivity2.findViewById(otherId).setBackgroundResource(0);
        ((TextView) settingsActivity2.findViewById(chosenId)).setTextColor(Color.WHITE);
        TextView otherView = settingsActivity2.findViewById(otherId);
        ViewStyler.setTextColorAndFindView(settingsActivity2, settingsActivity2.getResources(), R.color.darked, otherView, chosenId).setAlpha(1.0f);
        settingsActivity2.findViewById(otherId).setAlpha(0.5f);
    }
}

/*
 * Handles a click on one label of an on/off pair in the settings screen. Each subclass fixes the
 * preference key, the value to store and which label counts as chosen or other. Each click passes
 * the key and value on with the "Prefs" file name, then restyles both labels, so clicking the same
 * label again leaves the same state.
 */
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
    /**
     * chosenId and otherId are layout ids looked up in settingsActivity; both must be present
     * there, or the restyling calls below get null views.
     */
    private final int chosenId;
    private final int otherId;

    protected BooleanOptionClickListener(SettingsActivity settingsActivity, String key, boolean value, int chosenId, int otherId) {
        this.settingsActivity = settingsActivity;
        this.key = key;
        this.value = value;
        this.chosenId = chosenId;
        this.otherId = otherId;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.settingsActivity;
        ViewStyler.putBooleanAndFindView(activity, "this$0", activity, "context", "Prefs", Context.MODE_PRIVATE, key, value,
                chosenId).setBackgroundResource(R.drawable.bcg_checked_item_blue);
        // A background resource of 0 removes the other label's drawable, so only one label of the
        // pair looks checked.
        activity.findViewById(otherId).setBackgroundResource(0);
        ((TextView) activity.findViewById(chosenId)).setTextColor(Color.WHITE);
        TextView otherView = activity.findViewById(otherId);
        ViewStyler.setTextColorAndFindView(activity, activity.getResources(), R.color.darked, otherView, chosenId).setAlpha(1.0f);
        activity.findViewById(otherId).setAlpha(0.5f);
    }
}

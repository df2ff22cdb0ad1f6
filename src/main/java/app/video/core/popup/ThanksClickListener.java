package app.video.core.popup;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brarinia.videodownloader.ui.ActivityCoins;

/**
 * "Thanks" in the daily-reward popup: closes the popup, keeping the 2 coins already given.
 */
public final class ThanksClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // cancel() rather than dismiss(), so any cancel listener on the dialog runs before the
        // dialog closes.
        this.dialog.cancel();
    }

    public ThanksClickListener(ActivityCoins activity, AlertDialog dialog) {
        this.dialog = dialog;
    }
}

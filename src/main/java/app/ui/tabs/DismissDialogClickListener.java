package app.ui.tabs;

import android.content.DialogInterface;

/**
 * Shared listener whose click does nothing, so pressing the button only closes the dialog.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    @Override
    public void onClick(DialogInterface script, int evt) {
        int defaultIndex = TabsFragment.DEFAULT_INDEX;
    }
}

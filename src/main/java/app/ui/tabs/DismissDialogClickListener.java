/*
 * Dialog button handler that does nothing, so the click only does what AlertDialog does by default
 * for its buttons, which is dismissing the dialog.
 */
package app.ui.tabs;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

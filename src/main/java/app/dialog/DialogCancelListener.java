package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final d.b.c.g_2 dialog;

    public DialogCancelListener(d.b.c.g_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog2 = this.dialog;
        // Cancelling rather than dismissing lets any cancel listener on the dialog run.
        dialog2.cancel();
    }
}

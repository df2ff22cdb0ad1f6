/*
 * Click listener for the welcome dialog's gift button on the main screen: it reports the press as
 * an analytics event, flushes it immediately and closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brarinia.videodownloader.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class WelcomeGiftClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;

    public WelcomeGiftClickListener(Context context, AlertDialog alertDialog) {
        this.context = context;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        String screen = context.getString(R.string.appmetrica_screen_main);
        String eventName = context.getString(R.string.appmetrica_event_welcome_take_a_gift);
        HashMap params = new HashMap();
        params.put(eventName, "");
        YandexMetrica.reportEvent(screen, params);
        YandexMetrica.sendEventsBuffer();
        this.dialog.dismiss();
        // Calling cancel after dismiss still lets a registered cancel listener run; the second
        // close has no further visible effect.
        this.dialog.cancel();
    }
}

/*
 * Click listener for the surf screen's "got it" button: it reports the press as an analytics
 * event, flushes the event buffer at once, then cancels the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brarinia.videodownloader.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class GotItClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;

    public GotItClickListener(Context context, AlertDialog alertDialog) {
        this.context = context;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        String screen = context.getString(R.string.appmetrica_screen_surf);
        String eventName = context.getString(R.string.appmetrica_event_no_video_got_it);
        HashMap params = new HashMap();
        params.put(eventName, "");
        YandexMetrica.reportEvent(screen, params);
        YandexMetrica.sendEventsBuffer();
        // The dialog is cancelled only after the event has been queued and flushed.
        this.dialog.cancel();
    }
}

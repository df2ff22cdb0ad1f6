/*
 * Key listener for a surf-screen dialog that reports the system Back press as an analytics event
 * and flushes the event buffer at once.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.brarinia.videodownloader.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Context context;

    public BackKeyListener(Context context) {
        this.context = context;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is reported once per press, on its up event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            String screen = context.getString(R.string.appmetrica_screen_surf);
            String eventName = context.getString(R.string.appmetrica_event_no_video_system_back);
            HashMap params = new HashMap();
            params.put(eventName, "");
            YandexMetrica.reportEvent(screen, params);
            YandexMetrica.sendEventsBuffer();
        }
        // Returning true consumes every key, including both Back events, so the dialog's own Back
        // handling never cancels it.
        return true;
    }
}

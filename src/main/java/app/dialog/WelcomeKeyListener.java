/*
 * Key listener for the welcome dialog that reports the system Back press on the main screen as an
 * analytics event and flushes it right away.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.brarinia.videodownloader.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class WelcomeKeyListener implements DialogInterface.OnKeyListener {
    public final Context context;

    public WelcomeKeyListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Context context = this.context;
        // One press sends a down and an up event; it is reported once, on the up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            String screen = context.getString(R.string.appmetrica_screen_main);
            String eventName = context.getString(R.string.appmetrica_event_welcome_system_back);
            HashMap params = new HashMap();
            params.put(eventName, "");
            YandexMetrica.reportEvent(screen, params);
            YandexMetrica.sendEventsBuffer();
        }
        // Every key is consumed, so Back is reported but neither cancels nor dismisses the welcome
        // dialog.
        return true;
    }
}

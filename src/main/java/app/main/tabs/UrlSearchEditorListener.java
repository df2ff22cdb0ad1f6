/*
 * Handles the keyboard action on the header URL field. When the field holds text, it logs the
 * search-keyboard event under the main screen and passes the text to the activity's
 * loadUrlOrSearch. The field is read by its id rather than through the view argument.
 */
package app.main.tabs;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class UrlSearchEditorListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        MainActivity activity = this.activity;
        // Empty input does nothing, but the action is still reported as handled.
        if (((EditText) activity.findViewById(R.id.activity_main_header_et_url)).getText().toString().length() > 0) {
            String screen = activity.getString(R.string.appmetrica_screen_main);
            String key = activity.getString(R.string.appmetrica_event_search_keyboard_btn);
            HashMap<String, Object> params = new HashMap<>();
            params.put(key, "");
            YandexMetrica.reportEvent(screen, params);
            YandexMetrica.sendEventsBuffer();
            activity.loadUrlOrSearch(
                    ((EditText) activity.findViewById(R.id.activity_main_header_et_url)).getText().toString());
        }
        // Returning true for every action id consumes it, so the editor's default handling of the
        // action does not run.
        return true;
    }

    public UrlSearchEditorListener(MainActivity activity) {
        this.activity = activity;
    }
}

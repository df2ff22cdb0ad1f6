/*
 * Keyboard action handler for the url field that mirrors the search button but logs the keyboard
 * search event. Every editor action id and key event triggers it, since neither is inspected.
 */
package app.ui.tabs;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class SearchKeyboardActionListener implements TextView.OnEditorActionListener {
    public final TabsFragment fragment;

    public SearchKeyboardActionListener(TabsFragment tabsFragment) { this.fragment = tabsFragment; }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        TabsFragment tabsFragment = this.fragment;
        // Empty text skips the search and the logging, yet the method still returns true below.
        if (tabsFragment.urlEditText.getText().toString().length() > 0) {
            Activity activity = tabsFragment.getActivity();
            if (activity != null) {
                String screen = activity.getString(R.string.appmetrica_screen_main);
                String event = activity.getString(R.string.appmetrica_event_search_keyboard_btn);
                HashMap<String, Object> map = new HashMap<>();
                map.put(event, "");
                YandexMetrica.reportEvent(screen, map);
                YandexMetrica.sendEventsBuffer();
                MainActivity mainActivity = (MainActivity) activity;
                EditText editText = tabsFragment.urlEditText;
                mainActivity.loadUrlOrSearch(editText.getText().toString());
            }
        }
        // Returning true consumes every action, including on empty input, so the TextView's
        // default handling for that action does not run.
        return true;
    }
}

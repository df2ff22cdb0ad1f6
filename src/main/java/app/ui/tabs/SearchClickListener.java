/*
 * Search button handler: when the url field is non-empty it logs a search event under the main
 * screen and passes the field text to MainActivity.loadUrlOrSearch. Empty input or a detached
 * fragment does nothing.
 */
package app.ui.tabs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

public final class SearchClickListener implements View.OnClickListener {
    public final TabsFragment fragment;

    public SearchClickListener(TabsFragment tabsFragment) { this.fragment = tabsFragment; }

    @Override
    public final void onClick(View view) {
        TabsFragment tabsFragment = this.fragment;
        // The length is checked on the raw text, so input of only spaces counts as non-empty and
        // is submitted.
        if (tabsFragment.urlEditText.getText().toString().length() > 0) {
            Activity activity = tabsFragment.getActivity();
            if (activity != null) {
                String screen = activity.getString(R.string.appmetrica_screen_main);
                String event = activity.getString(R.string.appmetrica_event_search_btn);
                HashMap<String, Object> map = new HashMap<>();
                map.put(event, "");
                YandexMetrica.reportEvent(screen, map);
                YandexMetrica.sendEventsBuffer();
                // The cast assumes the host activity is MainActivity; any other host throws
                // ClassCastException.
                MainActivity mainActivity = (MainActivity) activity;
                EditText editText = tabsFragment.urlEditText;
                mainActivity.loadUrlOrSearch(editText.getText().toString());
            }
        }
    }
}

/*
 * Logs each Boolean it observes under the debug tag "Vemlor", prefixed with "updateActiveTab"; it
 * keeps no state, so the one shared INSTANCE can serve any number of LiveData sources.
 */
package app.ui.tabs;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class ActiveTabLogObserver implements Observer {
    public static final ActiveTabLogObserver INSTANCE;

    static {
        INSTANCE = new ActiveTabLogObserver();
    }

    @Override
    public final void onChanged(final Object o) {
        final Boolean value = (Boolean)o;
        final StringBuilder sb = new StringBuilder();
        sb.append("updateActiveTab ");
        sb.append(value);
        Log.d("Vemlor", sb.toString());
    }
}

/*
 * Animates the stored coin count upward one step at a time. Each run adds 1 to the coins value in
 * Prefs, shows it in the header and posts a fresh task 200 ms later on the main looper. The chain
 * stops once the stored count is 6 or more, so starting from 2 it makes four increments and then a
 * fifth run that does nothing.
 */
package app.main.tabs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;

public final class CoinsIncrementTask implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("coins", 0) < 6) {
            int coins = activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("coins", 0) + 1;
            activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putInt("coins", coins).apply();
            TextView view = activity.findViewById(R.id.activity_main_header_tv_coins);
            // The text is reread after apply(), which updates the in-memory preference values at
            // once, so it shows the new count.
            view.setText(String.valueOf(activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("coins", 0)));
            new Handler(Looper.getMainLooper()).postDelayed(new CoinsIncrementTask(activity), 200L);
        }
    }

    public CoinsIncrementTask(MainActivity activity) {
        this.activity = activity;
    }
}

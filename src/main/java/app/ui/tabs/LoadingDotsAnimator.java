package app.ui.tabs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.brarinia.videodownloader.R;

/**
 * Rewrites the waiting text with 1 to 3 trailing dots, then schedules itself again every 500 ms on
 * the main looper while the fragment is attached.
 */
public final class LoadingDotsAnimator implements Runnable {
    public final TabsFragment fragment;

    public LoadingDotsAnimator(TabsFragment tabsFragment) { this.fragment = tabsFragment; }

    @Override
    public final void run() {
        TabsFragment tabsFragment = this.fragment;
        Context context = tabsFragment.getContext();
        if (context != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(context.getString(R.string.please_wait));
            stringBuilder.append(" ");
            stringBuilder.append(context.getString(R.string.parsing_url));
            int i = tabsFragment.mode;
            // Appends exactly mode dots; mode 3 gives "...". A mode below 1 appends none.
            if (1 <= i) {
                int i2 = 1;
                while (true) {
                    int i3 = i2 + 1;
                    stringBuilder.append(".");
                    if (i2 == i) {
                        break;
                    }
                    i2 = i3;
                }
            }
            TextView textView = tabsFragment.waitingText;
            if (textView != null) {
                textView.setText(stringBuilder.toString());
            }
            i = tabsFragment.mode + 1;
            tabsFragment.mode = i;
            // Cycles the mode 1, 2, 3, 1, and so on.
            if (i > 3) {
                tabsFragment.mode = 1;
            }
            // Reposts only while the fragment is attached; its next view starts a new loop.
            new Handler(Looper.getMainLooper()).postDelayed(new LoadingDotsAnimator(tabsFragment), 500);
        }
    }
}

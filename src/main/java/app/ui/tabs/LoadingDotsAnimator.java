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
            int dotCount = tabsFragment.dotCount;
            // Appends exactly dotCount dots; 3 gives "...". A count below 1 appends none.
            if (1 <= dotCount) {
                int dot = 1;
                while (true) {
                    int next = dot + 1;
                    stringBuilder.append(".");
                    if (dot == dotCount) {
                        break;
                    }
                    dot = next;
                }
            }
            TextView textView = tabsFragment.waitingText;
            if (textView != null) {
                textView.setText(stringBuilder.toString());
            }
            dotCount = tabsFragment.dotCount + 1;
            tabsFragment.dotCount = dotCount;
            // Cycles the count 1, 2, 3, 1, and so on.
            if (dotCount > 3) {
                tabsFragment.dotCount = 1;
            }
            // Reposts only while the fragment is attached; its next view starts a new loop.
            new Handler(Looper.getMainLooper()).postDelayed(new LoadingDotsAnimator(tabsFragment), 500);
        }
    }
}

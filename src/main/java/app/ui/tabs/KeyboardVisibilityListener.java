package app.ui.tabs;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.view.ViewKt;

/**
 * Shows the dimmer when the visible window height shrinks and hides it when the height grows,
 * treating larger jumps as the keyboard opening or closing.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Rect visibleFrame = new Rect();
    public int lastHeight = 0;
    public final View rootView;
    public final TabsFragment fragment;

    /**
     * The threshold argument is not stored (the check uses 150 itself); lastHeight starts at 0, so
     * the first layout pass only records a baseline.
     */
    public KeyboardVisibilityListener(View rootView, int threshold, TabsFragment fragment) {
        this.rootView = rootView;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
        int height = this.visibleFrame.height();
        int lastHeight = this.lastHeight;
        if (lastHeight != 0) {
            RelativeLayout relativeLayout;
            // The visible height changing by more than 150 px toggles the dimmer
            if (lastHeight > height + 150) {
                relativeLayout = this.fragment.dimmerLayout;
                if (relativeLayout != null) {
                    ViewKt.setVisible(relativeLayout, true);
                }
            } else if (lastHeight + 150 < height) {
                relativeLayout = this.fragment.dimmerLayout;
                if (relativeLayout != null) {
                    ViewKt.setVisible(relativeLayout, false);
                }
            }
        }
        // Recorded on every pass, so each comparison is against the previous layout, not the first
        // one.
        this.lastHeight = height;
    }
}

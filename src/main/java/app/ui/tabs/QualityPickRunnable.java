package app.ui.tabs;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Shows the quality panel with the preview bitmap, or disables download when no qualities were
 * found.
 */
public final class QualityPickRunnable implements Runnable {
    public final ArrayList itemsQuality;
    public final TabsFragment fragment;
    /**
     * Holder whose field a carries the preview Bitmap.
     */
    public final f.q.b.m preview;

    public QualityPickRunnable(final ArrayList list, final TabsFragment tabsFragment, final f.q.b.m preview) {
        this.itemsQuality = list;
        this.fragment = tabsFragment;
        this.preview = preview;
    }

    @Override
    public final void run() {
        final ArrayList list = this.itemsQuality;
        final TabsFragment tabsFragment = this.fragment;
        final f.q.b.m preview = this.preview;
        if (list.isEmpty()) {
            tabsFragment.showDownloadDisabled();
        }
        else {
            tabsFragment.showQualityPanel((Bitmap)preview.a, list);
        }
    }
}

/*
 * Chooses what the fragment shows once the quality options are known: with an empty list the
 * download button is shown as disabled, otherwise the quality panel is opened with the list and a
 * preview image.
 */
package app.ui.tabs;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class QualityPickRunnable implements Runnable {
    public final ArrayList itemsQuality;
    public final TabsFragment fragment;
    /**
     * Holder whose element carries the preview Bitmap.
     */
    public final Ref.ObjectRef preview;

    public QualityPickRunnable(final ArrayList list, final TabsFragment tabsFragment, final Ref.ObjectRef preview) {
        this.itemsQuality = list;
        this.fragment = tabsFragment;
        this.preview = preview;
    }

    @Override
    public final void run() {
        final ArrayList list = this.itemsQuality;
        final TabsFragment tabsFragment = this.fragment;
        final Ref.ObjectRef preview = this.preview;
        if (list.isEmpty()) {
            tabsFragment.showDownloadDisabled();
        }
        else {
            tabsFragment.showQualityPanel((Bitmap)preview.element, list);
        }
    }
}

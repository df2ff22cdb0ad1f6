/*
 * Glide listener that opens the fragment's quality panel once a bitmap request settles. On success
 * it passes the loaded bitmap, and on failure the preview bitmap fixed at construction; both cases
 * pass the same quality list.
 */
package app.ui.tabs;

import android.graphics.Bitmap;

import app.ui.tabs.TabsFragment.QualityItem;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public final class BitmapPreviewListener implements RequestListener {
    public final TabsFragment fragment;
    public final Bitmap preview;
    public final ArrayList<QualityItem> itemsQuality;

    public BitmapPreviewListener(TabsFragment tabsFragment, Bitmap preview, ArrayList<QualityItem> itemsQuality) {
        this.fragment = tabsFragment;
        this.preview = preview;
        this.itemsQuality = itemsQuality;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.fragment.showQualityPanel((Bitmap) resource, this.itemsQuality);
        // Returning true tells Glide the event is handled, so it does not set the resource on the
        // target itself; the panel gets the bitmap instead.
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        this.fragment.showQualityPanel(this.preview, this.itemsQuality);
        // True here likewise stops Glide from passing the failure on to the target, so the
        // target's own failure handling is skipped.
        return true;
    }
}

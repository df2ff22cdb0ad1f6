package app.ui.tabs;

import android.graphics.Bitmap;

import app.ui.tabs.TabsFragment.QualityItem;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * Like PreviewRequestListener, but the fallback is a fixed bitmap instead of a mutable ref.
 */
public final class BitmapPreviewListener implements RequestListener {
    public final TabsFragment fragment;
    public final Bitmap preview;
    public final ArrayList<QualityItem> itemsQuality;

    public BitmapPreviewListener(TabsFragment tabsFragment, Bitmap bitmap, ArrayList<QualityItem> arrayList) {
        this.fragment = tabsFragment;
        this.preview = bitmap;
        this.itemsQuality = arrayList;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        this.fragment.showQualityPanel((Bitmap) obj, this.itemsQuality);
        // True stops Glide from setting the resource on the target itself.
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object obj, Target target, boolean z) {
        this.fragment.showQualityPanel(this.preview, this.itemsQuality);
        return true;
    }
}

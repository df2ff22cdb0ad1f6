/*
 * Glide listener for the quality-preview load that hands the result, with the quality list, to
 * showQualityPanel. The fallback bitmap sits in a shared Ref.ObjectRef that is read only when the
 * load fails. It therefore sees whatever the loader thread stored there, not a value fixed at
 * construction.
 */
package app.ui.tabs;

import android.graphics.Bitmap;

import app.ui.tabs.TabsFragment.QualityItem;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Objects;

public final class PreviewRequestListener implements RequestListener {
    public final TabsFragment fragment;
    public final Ref.ObjectRef<Bitmap> preview;
    public final ArrayList<QualityItem> itemsQuality;

    public PreviewRequestListener(TabsFragment tabsFragment, Ref.ObjectRef<Bitmap> preview, ArrayList<QualityItem> itemsQuality) {
        this.fragment = tabsFragment;
        this.preview = preview;
        this.itemsQuality = itemsQuality;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // Throws a NullPointerException if Glide delivers a null bitmap, before it reaches the
        // panel.
        Objects.requireNonNull(bitmap);
        this.fragment.showQualityPanel(bitmap, this.itemsQuality);
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // preview.element is still null if the loader failed before storing a bitmap, and that
        // null goes to the panel; returning true keeps Glide from updating the target itself.
        this.fragment.showQualityPanel((Bitmap) this.preview.element, this.itemsQuality);
        return true;
    }
}

/*
 * Runs on the UI thread after the video info loader finishes. With no quality items it shows the
 * disabled download state. Otherwise it loads the url as a bitmap into the fragment's preview
 * image, and a PreviewRequestListener opens the quality panel.
 */
package app.ui.tabs;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class QualityPreviewTask implements Runnable {
    public final ArrayList itemsQuality;
    public final TabsFragment fragment;
    public final String url;
    public final Ref.ObjectRef preview;

    public QualityPreviewTask(ArrayList itemsQuality, TabsFragment tabsFragment, String url, Ref.ObjectRef preview) {
        this.itemsQuality = itemsQuality;
        this.fragment = tabsFragment;
        this.url = url;
        this.preview = preview;
    }

    @Override
    public final void run() {
        ArrayList itemsQuality = this.itemsQuality;
        TabsFragment tabsFragment = this.fragment;
        String url = this.url;
        Ref.ObjectRef preview = this.preview;
        // The list is empty when the loader failed before adding its single item, for example when
        // the connection could not be opened.
        if (itemsQuality.isEmpty()) {
            tabsFragment.showDownloadDisabled();
        } else {
            // requireContext throws if the fragment detached after this task was posted.
            Glide.with(tabsFragment.requireContext()).asBitmap().load(url).listener(new PreviewRequestListener(tabsFragment, preview, itemsQuality)).into(tabsFragment.previewImage);
        }
    }
}

package app.ui.tabs;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

/**
 * Runs on the UI thread after VideoInfoLoader finishes. With no quality items, download is shown
 * as disabled; otherwise the URL is loaded as a bitmap preview.
 */
public final class QualityPreviewTask implements Runnable {
    public final ArrayList itemsQuality;
    public final TabsFragment fragment;
    public final String url;
    public final Ref.ObjectRef preview;

    public QualityPreviewTask(ArrayList arrayList, TabsFragment tabsFragment, String str, Ref.ObjectRef objectRef) {
        this.itemsQuality = arrayList;
        this.fragment = tabsFragment;
        this.url = str;
        this.preview = objectRef;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.itemsQuality;
        TabsFragment tabsFragment = this.fragment;
        String str = this.url;
        Ref.ObjectRef objectRef = this.preview;
        // The list stays empty when the connection or metadata step failed.
        if (arrayList.isEmpty()) {
            tabsFragment.showDownloadDisabled();
        } else {
            Glide.with(tabsFragment.requireContext()).asBitmap().load(str).listener(new PreviewRequestListener(tabsFragment, objectRef, arrayList)).into(tabsFragment.previewImage);
        }
    }
}

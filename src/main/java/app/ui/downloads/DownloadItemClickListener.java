package app.ui.downloads;

import android.view.View;

import app.model.Video;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a video row. The position is fixed when the row is bound; it is read from
 * items only when the click happens.
 */
public final class DownloadItemClickListener implements View.OnClickListener {
    public final DownloadsAdapter adapter;
    public final int position;

    public DownloadItemClickListener(DownloadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        DownloadsAdapter downloadsAdapter2 = this.adapter;
        Intrinsics.checkNotNullParameter(downloadsAdapter2, "this$0");
        DownloadsAdapter.OnItemActionListener listener = downloadsAdapter2.listener;
        // Throws if items has shrunk below this position since the row was bound.
        Object obj = downloadsAdapter2.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        listener.onItemClick((Video) obj);
    }
}

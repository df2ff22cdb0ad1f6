package app.ui.downloads;

import android.view.View;

import app.model.Video;

import kotlin.jvm.internal.Intrinsics;

/**
 * Options button handler for a row. The clicked view is passed on so the popup menu can be
 * anchored to it.
 */
public final class DownloadOptionsClickListener implements View.OnClickListener {
    public final DownloadsAdapter adapter;
    public final int position;

    public DownloadOptionsClickListener(DownloadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        DownloadsAdapter downloadsAdapter2 = this.adapter;
        Intrinsics.checkNotNullParameter(downloadsAdapter2, "this$0");
        DownloadsAdapter.OnItemActionListener listener = downloadsAdapter2.listener;
        // As with row clicks, a stale position throws if the list has since become shorter.
        Object obj = downloadsAdapter2.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        Video video = (Video) obj;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        listener.onOptionsClick(video, view);
    }
}

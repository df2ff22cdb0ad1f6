/*
 * Forwards a click on a download row to the adapter's listener, passing the video at the position
 * captured at bind time and looked up in the adapter's current items.
 */
package app.ui.downloads;

import android.view.View;

import app.model.Video;

public final class DownloadItemClickListener implements View.OnClickListener {
    public final DownloadsAdapter adapter;
    public final int position;

    public DownloadItemClickListener(DownloadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DownloadsAdapter.OnItemActionListener listener = adapter.listener;
        Video video = adapter.items.get(position);
        listener.onItemClick(video);
    }
}

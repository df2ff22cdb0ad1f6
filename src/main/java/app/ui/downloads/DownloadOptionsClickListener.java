/*
 * Forwards a tap on a row's options button to the adapter's listener, with the video at the
 * captured position and the tapped view as the popup anchor.
 */
package app.ui.downloads;

import android.view.View;

import app.model.Video;

public final class DownloadOptionsClickListener implements View.OnClickListener {
    public final DownloadsAdapter adapter;
    public final int position;

    public DownloadOptionsClickListener(DownloadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DownloadsAdapter.OnItemActionListener listener = adapter.listener;
        Video video = adapter.items.get(position);
        listener.onOptionsClick(video, view);
    }
}

/*
 * Opens a row's video file when the row is tapped; the item is looked up at click time, and an
 * item without a video does nothing.
 */
package app.ui.videos;

import android.view.View;

import app.model.Video;

public final class VideoItemClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Video video = adapter.items.get(position).video;
        if (video != null) {
            adapter.listener.onVideoOpen(video.getFile());
        }
    }
}

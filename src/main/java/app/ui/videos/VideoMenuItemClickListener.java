/*
 * Acts on the options popup choice for one row: id 0 opens the video's file, id 1 asks the
 * listener to delete it, and any other id is ignored, though the click is still reported handled.
 */
package app.ui.videos;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.model.Video;

public final class VideoMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final VideosAdapter adapter;
    public final int position;

    public VideoMenuItemClickListener(VideosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != 0) {
            if (itemId == 1) {
                Video video = adapter.items.get(position).video;
                if (video != null) {
                    // The position passed on is the index in the adapter's items, counting the ad
                    // and header rows before it.
                    adapter.listener.onVideoDelete(position, video);
                }
            }
        } else {
            Video video = adapter.items.get(position).video;
            if (video != null) {
                adapter.listener.onVideoOpen(video.getFile());
            }
        }
        return true;
    }
}

/*
 * Opens the per-video options popup anchored at the tapped button and hands the chosen entry, with
 * the row position from bind time, to VideoMenuItemClickListener.
 */
package app.ui.videos;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.brarinia.videodownloader.R;

public final class VideoMenuClickListener implements View.OnClickListener {
    public final Context context;
    public final VideosAdapter adapter;
    public final int position;

    public VideoMenuClickListener(Context context, VideosAdapter adapter, int position) {
        this.context = context;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // A new popup is built on every tap, so its entries are never added twice.
        PopupMenu popupMenu = new PopupMenu(context, view);
        // Item id 0 opens the video, item id 1 deletes it
        popupMenu.getMenu().add(0, 0, 0, R.string.open);
        popupMenu.getMenu().add(0, 1, 0, R.string.delete);
        popupMenu.setOnMenuItemClickListener(new VideoMenuItemClickListener(adapter, position));
        popupMenu.show();
    }
}

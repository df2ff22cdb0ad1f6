package app.ui.videos;

import androidx.lifecycle.Observer;

/**
 * Removes one row by index from the fragment's adapter once the adapter exists and a delete is
 * pending.
 */
public final class ItemRemovedObserver implements Observer<Integer> {
    public final VideosFragment fragment;

    public ItemRemovedObserver(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer removedIndex) {
        VideosFragment fragment = this.fragment;
        VideosAdapter videosAdapter = fragment.adapter;
        // Only a delete that this view asked for is applied, and only once.
        if (videosAdapter != null && fragment.getViewModel().selectedPosition != -1) {
            fragment.getViewModel().selectedPosition = -1;
            int index = removedIndex;
            videosAdapter.items.remove(index);
            // A full refresh keeps the positions captured by other rows' listeners in step after
            // the shift.
            videosAdapter.notifyDataSetChanged();
        }
    }
}

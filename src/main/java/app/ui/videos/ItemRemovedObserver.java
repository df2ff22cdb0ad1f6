package app.ui.videos;

import androidx.lifecycle.Observer;

/**
 * Removes one row by index from the fragment's adapter once the adapter exists.
 */
public final class ItemRemovedObserver implements Observer<Integer> {
    public final VideosFragment fragment;

    public ItemRemovedObserver(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer removedIndex) {
        VideosFragment fragment = this.fragment;
        int initialIndex = VideosFragment.DEFAULT_VALUE;
        VideosAdapter videosAdapter = fragment.adapter;
        if (videosAdapter != null) {
            // Unboxing throws on a null index, and an index past the end throws from remove.
            int index = removedIndex;
            videosAdapter.items.remove(index);
            // A full refresh keeps the positions captured by other rows' listeners in step after
            // the shift.
            videosAdapter.notifyDataSetChanged();
        }
    }
}

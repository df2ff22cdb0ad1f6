/*
 * Puts each emitted video list into the fragment's adapter and redraws every row; emissions that
 * arrive before the adapter exists are dropped.
 */
package app.ui.downloads;

import androidx.lifecycle.Observer;

import app.model.Video;

import java.util.ArrayList;
import java.util.List;

public final class DownloadsListObserver implements Observer<List<Video>> {
    public final DownloadsFragment fragment;

    public DownloadsListObserver(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void onChanged(List<Video> videos) {
        DownloadsAdapter downloadsAdapter = fragment.adapter;
        if (downloadsAdapter != null) {
            downloadsAdapter.items.clear();
            // The cast requires the emitted list to be an ArrayList, or it throws.
            downloadsAdapter.items = (ArrayList<Video>) videos;
            downloadsAdapter.notifyDataSetChanged();
        }
    }
}

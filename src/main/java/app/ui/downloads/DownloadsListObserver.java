package app.ui.downloads;

import app.model.Video;

import d.p.y;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the adapter's rows with each new list from the view model. Nothing happens before the
 * adapter exists.
 */
public final class DownloadsListObserver implements y {
    public final DownloadsFragment fragment;

    public DownloadsListObserver(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void a(final Object obj) { DownloadsFragment owner = fragment;
        f.q.b.i.e(owner, "this$0");

        DownloadsAdapter downloadsAdapter = owner.adapter;
        if (downloadsAdapter != null) {
            List mlItems = (List<Video>) obj;

            f.q.b.i.d(mlItems, "it");
            f.q.b.i.e(mlItems, "mlItems");
            // The old list is cleared before being replaced, so any other holder of that list sees
            // it empty.
            downloadsAdapter.items.clear();
            // Throws ClassCastException if the observed list is not an ArrayList.
            downloadsAdapter.items = (ArrayList<Video>) mlItems;
            downloadsAdapter.notifyDataSetChanged();
        }
    }
}

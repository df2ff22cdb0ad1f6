package app.ui.downloads;

import androidx.lifecycle.Observer;

import app.model.Video;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the adapter's rows with each new list from the view model. Nothing happens before the
 * adapter exists.
 */
public final class DownloadsListObserver implements Observer {
    public final DownloadsFragment fragment;

    public DownloadsListObserver(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void onChanged(final Object obj) { DownloadsFragment owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        DownloadsAdapter downloadsAdapter = owner.adapter;
        if (downloadsAdapter != null) {
            List mlItems = (List<Video>) obj;

            Intrinsics.checkNotNullExpressionValue(mlItems, "it");
            Intrinsics.checkNotNullParameter(mlItems, "mlItems");
            // The old list is cleared before being replaced, so any other holder of that list sees
            // it empty.
            downloadsAdapter.items.clear();
            // Throws ClassCastException if the observed list is not an ArrayList.
            downloadsAdapter.items = (ArrayList<Video>) mlItems;
            downloadsAdapter.notifyDataSetChanged();
        }
    }
}

package app.ui.downloads;

import d.p.y;

/**
 * Reports the tabs as ready when an update time arrives. Older times are ignored, so a stale value
 * delivered again does not trigger it.
 */
public final class ThrottleObserver implements y {
    public final DownloadsFragment fragment;

    public ThrottleObserver(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void a(final Object obj) { DownloadsFragment owner = fragment;
        f.q.b.i.e(owner, "this$0");

        long currentTimeMillis = System.currentTimeMillis();
        f.q.b.i.d((Long) obj, "it");
        // Only an update from the last second marks the tabs as ready
        if (currentTimeMillis - (Long) obj < 1000L) {
            owner.mainViewModel.downloadRequested.setValue(Boolean.TRUE);
        }
    }
}

package app.ui.downloads;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the tabs as ready when an update time arrives. Older times are ignored, so a stale value
 * delivered again does not trigger it.
 */
public final class ThrottleObserver implements Observer {
    public final DownloadsFragment fragment;

    public ThrottleObserver(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void onChanged(final Object obj) { DownloadsFragment owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullExpressionValue((Long) obj, "it");
        // Only an update from the last second marks the tabs as ready
        if (currentTimeMillis - (Long) obj < 1000L) {
            owner.mainViewModel.tabsReady.setValue(Boolean.TRUE);
        }
    }
}

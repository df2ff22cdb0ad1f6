package app.ui.downloads;

import androidx.lifecycle.Observer;

/**
 * Reports the tabs as ready when an update time arrives. Older times are ignored, so a stale value
 * delivered again does not trigger it.
 */
public final class TabsReadyObserver implements Observer<Long> {
    public final DownloadsFragment fragment;

    public TabsReadyObserver(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void onChanged(Long updateTime) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only an update from the last second marks the tabs as ready
        if (currentTimeMillis - updateTime < 1000L) {
            fragment.mainViewModel.tabsReady.setValue(Boolean.TRUE);
        }
    }
}

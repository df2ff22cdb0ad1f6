package app.ui.downloads;

import androidx.lifecycle.Observer;

/**
 * Asks for the download service when an update time arrives. Older times are ignored, so a stale
 * value delivered again does not trigger it.
 */
public final class DownloadRequestObserver implements Observer<Long> {
    public final DownloadsFragment fragment;

    public DownloadRequestObserver(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void onChanged(Long updateTime) {
        // A null value throws NullPointerException on unboxing. Example: saved at 10000 ms and
        // seen at 10400 ms gives 400 < 1000, so it fires.
        long currentTimeMillis = System.currentTimeMillis();
        // Only an update from the last second asks for the service
        if (currentTimeMillis - updateTime < 1000L) {
            fragment.mainViewModel.downloadRequested.setValue(Boolean.TRUE);
        }
    }
}

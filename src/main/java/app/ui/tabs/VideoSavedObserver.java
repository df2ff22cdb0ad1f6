package app.ui.tabs;

import androidx.lifecycle.Observer;

/**
 * Asks for the download service when a video was just saved: only when the observed save time is
 * less than 1000 ms old, so stale replays are ignored.
 */
public final class VideoSavedObserver implements Observer {
    public final TabsFragment fragment;

    public VideoSavedObserver(TabsFragment tabsFragment) { this.fragment = tabsFragment; }

    @Override
    public final void onChanged(Object obj) {
        TabsFragment tabsFragment = this.fragment;
        // A null emission throws NullPointerException on unboxing. Example: saved at 5000 ms and
        // seen at 5300 ms gives 300 < 1000, so the request is sent.
        Long l = (Long) obj;
        if (System.currentTimeMillis() - l < 1000) {
            tabsFragment.viewModel.downloadRequested.setValue(Boolean.TRUE);
        }
    }
}

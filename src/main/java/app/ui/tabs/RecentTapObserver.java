package app.ui.tabs;

import androidx.lifecycle.Observer;

/**
 * Flags a recent tap only when the observed timestamp is less than 1000 ms old, so stale replays
 * are ignored.
 */
public final class RecentTapObserver implements Observer {
    public final TabsFragment fragment;

    public RecentTapObserver(TabsFragment tabsFragment) { this.fragment = tabsFragment; }

    @Override
    public final void onChanged(Object obj) {
        TabsFragment tabsFragment = this.fragment;
        Long l = (Long) obj;
        if (System.currentTimeMillis() - l < 1000) {
            tabsFragment.viewModel.tabsReady.setValue(Boolean.TRUE);
        }
    }
}

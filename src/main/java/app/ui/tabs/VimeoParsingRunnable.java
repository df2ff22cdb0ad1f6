package app.ui.tabs;

/**
 * Puts the fragment back into its parsing state when VimeoInfoLoader starts.
 */
public final class VimeoParsingRunnable implements Runnable {
    public final TabsFragment fragment;

    public VimeoParsingRunnable(final TabsFragment tabsFragment) {
        // The fragment is held for the runnable's lifetime, so a pending post keeps it.
        this.fragment = tabsFragment;
    }

    @Override
    public final void run() {
        final TabsFragment tabsFragment = this.fragment;
        tabsFragment.showParsingState();
    }
}

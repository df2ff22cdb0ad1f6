package app.ui.tabs;

/**
 * Puts the fragment back into its parsing state when run.
 */
public final class PauseRetryPageRunnable implements Runnable {
    public final TabsFragment fragment;

    public PauseRetryPageRunnable(final TabsFragment tabsFragment) {
        this.fragment = tabsFragment;
    }

    @Override
    public final void run() {
        final TabsFragment tabsFragment = this.fragment;
        tabsFragment.showParsingState();
    }
}

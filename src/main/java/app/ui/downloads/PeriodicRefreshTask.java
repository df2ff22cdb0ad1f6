/*
 * Sets the downloads reload trigger and then reposts itself on the fragment's handler every 1.5
 * seconds, looping from onViewCreated until the handler's pending messages are removed.
 */
package app.ui.downloads;

import android.os.Handler;

public final class PeriodicRefreshTask implements Runnable {
    public final DownloadsFragment fragment;

    public PeriodicRefreshTask(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void run() {
        fragment.getViewModel().refreshTrigger.setValue(Boolean.TRUE);

        Handler handler = fragment.handler;
        if (handler != null) {
            // With no handler, the loop ends after this run.
            handler.postDelayed(this, 1500L);
        }
    }
}

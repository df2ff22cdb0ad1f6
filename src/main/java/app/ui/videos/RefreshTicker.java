package app.ui.videos;

import android.os.Handler;

// Requests a refresh and schedules itself again while the handler exists.
public final class RefreshTicker implements Runnable {
    public final VideosFragment fragment;

    @Override
    public void run() {
        fragment.getViewModel().isRefreshing.setValue(Boolean.TRUE);
        Handler handler = fragment.handler;
        if (handler != null) {
            handler.postDelayed(this, 1500L);
        }
    }

    public RefreshTicker(VideosFragment fragment) {
        this.fragment = fragment;
    }
}

package app.ui.downloads;

import android.view.MenuItem;

import app.model.Video;

import d.b.h.p0;
import androidx.fragment.app.FragmentActivity;

/**
 * Menu handler. Id 0 toggles the download state and id 1 deletes the video; other ids are still
 * reported as handled.
 */
public final class VideoMenuItemListener implements p0.a {
    public final DownloadsFragment fragment;
    public final Video video;

    public VideoMenuItemListener(DownloadsFragment fragment, Video video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        FragmentActivity activity;
        DownloadsFragment downloadsFragment = this.fragment;
        Video currentVideo = this.video;
        f.q.b.i.e(downloadsFragment, "this$0");
        f.q.b.i.e(currentVideo, "$video");
        switch (menuItem.getItemId()) {
            case 0:
                downloadsFragment.getViewModel().toggleDownloadState(currentVideo);
                break;
            case 1:
                // Deleting needs an activity for the notification service, so nothing happens if
                // the fragment is detached.
                activity = downloadsFragment.l();
                if (activity != null) {
                    DownloadsViewModel viewModel = downloadsFragment.getViewModel();
                    viewModel.getClass();
                    f.q.b.i.e(activity, "activity");
                    f.q.b.i.e(currentVideo, "item");
                    // The file is deleted on a new background thread so the UI thread does no disk
                    // work.
                    new Thread(new DeleteVideoTask(currentVideo, activity, viewModel)).start();
                    break;
                } else {
                    break;
                }
        }
        return true;
    }
}

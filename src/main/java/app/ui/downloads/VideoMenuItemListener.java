package app.ui.downloads;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import app.model.Video;

import kotlin.jvm.internal.Intrinsics;

/**
 * Menu handler. Id 0 toggles the download state and id 1 deletes the video; other ids are still
 * reported as handled.
 */
public final class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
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
        Intrinsics.checkNotNullParameter(downloadsFragment, "this$0");
        Intrinsics.checkNotNullParameter(currentVideo, "$video");
        switch (menuItem.getItemId()) {
            case 0:
                downloadsFragment.getViewModel().toggleDownloadState(currentVideo);
                break;
            case 1:
                // Deleting needs an activity for the notification service, so nothing happens if
                // the fragment is detached.
                activity = downloadsFragment.getActivity();
                if (activity != null) {
                    DownloadsViewModel viewModel = downloadsFragment.getViewModel();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(currentVideo, "item");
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

/*
 * Handles the options popup of a download: item id 0 toggles the status through the view model,
 * and item id 1 deletes the file, notification and row on a new thread through DeleteVideoTask.
 */
package app.ui.downloads;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import app.model.Video;

public final class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadsFragment fragment;
    public final Video video;

    public VideoMenuItemListener(DownloadsFragment fragment, Video video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 0:
                fragment.getViewModel().toggleDownloadState(video);
                break;
            case 1:
                FragmentActivity activity = fragment.getActivity();
                // With no activity the delete is skipped without notice.
                if (activity != null) {
                    DownloadsViewModel viewModel = fragment.getViewModel();
                    new Thread(new DeleteVideoTask(video, activity, viewModel)).start();
                }
                break;
        }
        // Every item, unknown ids included, counts as handled.
        return true;
    }
}

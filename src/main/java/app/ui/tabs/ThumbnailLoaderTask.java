/*
 * Runnable that loads the video's thumbUrl as a bitmap into the fragment's preview image. A
 * BitmapPreviewListener then opens the quality panel with the loaded thumbnail, or with the
 * preview bitmap given here if the load fails.
 */
package app.ui.tabs;

import android.graphics.Bitmap;

import app.model.VideoInfo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ThumbnailLoaderTask implements Runnable {
    public final TabsFragment fragment;
    public final VideoInfo videoInfo;
    public final Bitmap preview;
    public final ArrayList itemsQuality;

    public ThumbnailLoaderTask(TabsFragment tabsFragment, VideoInfo videoInfo, Bitmap preview, ArrayList itemsQuality) {
        this.fragment = tabsFragment;
        this.videoInfo = videoInfo;
        this.preview = preview;
        this.itemsQuality = itemsQuality;
    }

    @Override
    public final void run() {
        // Glide's into must be called on the main thread, so this task has to run there;
        // requireContext throws if the fragment is detached.
        Glide.with(this.fragment.requireContext()).asBitmap().load(this.videoInfo.thumbUrl).listener(new BitmapPreviewListener(this.fragment, this.preview, this.itemsQuality)).into(this.fragment.previewImage);
    }
}

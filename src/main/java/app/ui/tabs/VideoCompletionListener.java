/*
 * When the looping video finishes, stops it, sets the bundled vd_chain raw resource again through
 * an android.resource address built from the package name, and starts it, which plays the clip
 * over and over.
 */
package app.ui.tabs;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import com.brarinia.videodownloader.R;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Context context;
    public final TabsFragment fragment;

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The bundled video is restarted from the beginning
        VideoView videoView = fragment.chainVideo;
        if (videoView != null) {
            videoView.stopPlayback();
        }
        VideoView videoView2 = fragment.chainVideo;
        if (videoView2 != null) {
            videoView2.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.vd_chain));
        }
        VideoView videoView3 = fragment.chainVideo;
        if (videoView3 != null) {
            videoView3.start();
        }
    }

    public VideoCompletionListener(TabsFragment fragment, Context context) {
        this.context = context;
        this.fragment = fragment;
    }
}

/*
 * Plays one video whose path comes from the "videoPath" intent extra, using a VideoView built in
 * code as the whole content view.
 */
package com.brarinia.videodownloader.ui;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityVideoPlayer extends AppCompatActivity {
  public VideoView videoView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    videoView = new VideoView(this);

    videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
    videoView.setMediaController(new MediaController(this));
    videoView.requestFocus(0);
    videoView.start();
    videoView.setKeepScreenOn(true);

    setContentView(videoView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Ends the playback that onCreate started once the activity is destroyed.
    videoView.stopPlayback();
  }
}

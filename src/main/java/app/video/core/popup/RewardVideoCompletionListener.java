package app.video.core.popup;

import android.media.MediaPlayer;
import android.view.View;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.ActivityCoins;

/**
 * When the daily-reward video ends, the "x2" offer shows and the player is left on its first
 * frame, paused, as in the welcome popup.
 */
public final class RewardVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final View dialogView;

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.dialogView.findViewById(R.id.popup_daily_reward_fl_get_x2_coins).setVisibility(View.VISIBLE);
        mp.seekTo(0);
        // Start then pause, after the seek, moves the player from the completed state to paused at
        // position 0.
        mp.start();
        mp.pause();
    }

    public RewardVideoCompletionListener(View dialogView, ActivityCoins activity) {
        this.dialogView = dialogView;
    }
}

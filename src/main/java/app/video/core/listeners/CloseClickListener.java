package app.video.core.listeners;

import android.content.Intent;
import android.view.View;

import com.brarinia.videodownloader.ui.ActivityCoins;
import com.brarinia.videodownloader.ui.main.MainActivity;

/**
 * Close button of the coins screen: like Back, it opens MainActivity first when the screen was
 * opened with the coins launch action, then closes the screen.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final ActivityCoins activity;

    @Override
    public final void onClick(View view) {
        ActivityCoins activity = this.activity;
        // Only the launch action opens MainActivity first, so there is a screen to land on. Any
        // other entry just finishes back to its caller.
        if ("com.brarinia.videodownloader.ACTION_LAUNCH_ACTIVITY_COINS".equals(activity.getIntent().getAction()))
            activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public CloseClickListener(ActivityCoins activity) {
        this.activity = activity;
    }
}

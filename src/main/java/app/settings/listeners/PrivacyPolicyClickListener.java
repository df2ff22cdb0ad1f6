package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.brarinia.videodownloader.ui.ActivityPrivacyPolicy;
import com.brarinia.videodownloader.ui.SplashActivity;

/**
 * Opens the privacy policy screen from the splash screen on top of it, without finishing the
 * splash.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SplashActivity splashActivity;

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity2 = this.splashActivity;
        int i = SplashActivity.INITIAL_STATE;
        splashActivity2.startActivity(new Intent(splashActivity2, ActivityPrivacyPolicy.class));
    }

    public PrivacyPolicyClickListener(SplashActivity splashActivity2) {
        this.splashActivity = splashActivity2;
    }
}

/*
 * Opens the privacy policy screen when the bound view is tapped; the splash activity is not
 * finished, so it stays beneath the new screen.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.brarinia.videodownloader.ui.ActivityPrivacyPolicy;
import com.brarinia.videodownloader.ui.SplashActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SplashActivity splashActivity;

    @Override
    public final void onClick(View view) {
        splashActivity.startActivity(new Intent(splashActivity, ActivityPrivacyPolicy.class));
    }

    public PrivacyPolicyClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}

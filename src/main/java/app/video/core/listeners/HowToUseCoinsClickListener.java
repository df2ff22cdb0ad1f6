package app.video.core.listeners;

import android.content.Intent;
import android.view.View;

import com.brarinia.videodownloader.ui.ActivityCoins;
import com.brarinia.videodownloader.ui.ActivityOnboarding;

/**
 * "How to use coins" on the coins screen: opens the coins onboarding (type 1) at its first page.
 */
public final class HowToUseCoinsClickListener implements View.OnClickListener {
    public final ActivityCoins activity;

    @Override
    public final void onClick(View view) {
        ActivityCoins activity = this.activity;
        // Both extras are stored as ints; reading either one as another type on the onboarding
        // side gives the default instead.
        activity.startActivity(new Intent(activity, ActivityOnboarding.class).putExtra("typeOnboarding", 1).putExtra("currentPage", 0));
    }

    public HowToUseCoinsClickListener(ActivityCoins activity) {
        this.activity = activity;
    }
}

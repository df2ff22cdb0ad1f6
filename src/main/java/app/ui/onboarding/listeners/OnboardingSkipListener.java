package app.ui.onboarding.listeners;

import android.content.Intent;
import android.view.View;

import com.brarinia.videodownloader.ui.ActivityCoins;
import com.brarinia.videodownloader.ui.ActivityOnboarding;
import com.brarinia.videodownloader.ui.main.MainActivity;

/**
 * Ends the onboarding: type 1 (coins) marks isShownOnboardingCoins and opens the coins screen,
 * any other type marks isShownOnboardingAfterSplash and opens the main screen.
 */
public final class OnboardingSkipListener implements View.OnClickListener {
    public final ActivityOnboarding activity;

    @Override
    public final void onClick(View view) {
        ActivityOnboarding activity = this.activity;
        Intent intent;
        // A missing extra reads as ONBOARDING_TYPE_DEFAULT, so only an explicit 1 takes the coins
        // branch.
        if (activity.getIntent().getIntExtra("typeOnboarding", ActivityOnboarding.ONBOARDING_TYPE_DEFAULT) == 1) {
            // Mode 0 is MODE_PRIVATE. apply() writes to disk in the background, while later reads
            // in this process see the flag at once.
            activity.getSharedPreferences("Prefs", 0).edit().putBoolean("isShownOnboardingCoins", true).apply();
            // Opened from the coins screen's "how to use coins", this returns to that screen
            // instead of stacking a second one.
            intent = new Intent(activity, ActivityCoins.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            activity.getSharedPreferences("Prefs", 0).edit().putBoolean("isShownOnboardingAfterSplash", true).apply();
            // MainActivity is singleTask: opened from its help menu, the running one comes back.
            intent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        // Finishing removes the onboarding page, so Back from the opened screen does not return to
        // it.
        activity.finish();
    }

    public OnboardingSkipListener(ActivityOnboarding activity) {
        this.activity = activity;
    }
}

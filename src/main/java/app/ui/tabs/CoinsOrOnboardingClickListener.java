/*
 * Dialog button handler that opens the coins screen, or the coins onboarding if it has not been
 * marked shown. The choice reads the boolean isShownOnboardingCoins from the private Prefs
 * preferences, with false as the default, so with no stored value it goes to onboarding.
 */
package app.ui.tabs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.brarinia.videodownloader.ui.ActivityCoins;
import com.brarinia.videodownloader.ui.ActivityOnboarding;

public final class CoinsOrOnboardingClickListener implements DialogInterface.OnClickListener {
    public final View view;
    public final TabsFragment fragment;

    public CoinsOrOnboardingClickListener(View view, TabsFragment tabsFragment) {
        this.view = view;
        this.fragment = tabsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        View view = this.view;
        TabsFragment tabsFragment = this.fragment;
        Context context = view.getContext();
        Intent intent;
        if (context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("isShownOnboardingCoins", false)) {
            intent = new Intent(view.getContext(), ActivityCoins.class);
        } else {
            Intent onboardingIntent = new Intent(view.getContext(), ActivityOnboarding.class);
            // Extras typeOnboarding 1 and currentPage 0 go to the onboarding activity; this
            // handler only sets them and never writes the shown flag itself.
            onboardingIntent.putExtra("typeOnboarding", 1);
            onboardingIntent.putExtra("currentPage", 0);
            intent = onboardingIntent;
        }
        // Started through the fragment, which must still be attached when the button is pressed or
        // startActivity throws.
        tabsFragment.startActivity(intent);
    }
}

/*
 * Drives the splash screen one tick per run. While the activity is resumed or focused, each run
 * advances the progress bar by one and places four bubbles and an overlay from the new value. Once
 * the bar reads 100, it hands off to an app-open ad, the main screen or onboarding. Every run that
 * does not navigate away ends by calling scheduleNextScreen.
 */
package app.settings.listeners;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;

import common.views.ViewStyler;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.ActivityOnboarding;
import com.brarinia.videodownloader.ui.SplashActivity;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.brarinia.videodownloader.utils.UtilsAppOpenAds;

import app.dialog.AppOpenAdsState;

public final class SplashProgressRunnable implements Runnable {
    /**
     * Holds no progress of its own; the count lives in the activity's progress_bar, along with the
     * views, screen size and prefs used here.
     */
    public final SplashActivity splashActivity;

    /**
     * Lifecycle.State puts RESUMED last, so the compareTo test holds only in RESUMED. Window focus
     * alone also lets a tick run. A paused, unfocused splash leaves progress unchanged.
     */
    @Override
    public final void run() {
        // Ticks only while the splash is resumed or has focus; otherwise control goes straight to
        // the next tick.
        if (splashActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0 || splashActivity.hasWindowFocus()) {
            if (((ProgressBar) splashActivity.findViewById(R.id.progress_bar)).getProgress() < 100) {
                ((ProgressBar) splashActivity.findViewById(R.id.progress_bar)).setProgress(((ProgressBar) splashActivity.findViewById(R.id.progress_bar)).getProgress() + 1);
                // Read back after setting, so the branches use what the bar holds after clamping.
                // Values 9 to 100 fall to the drift branch, whose 92 ticks move red 184 px left
                // and 46 px up in total.
                int progress = ((ProgressBar) splashActivity.findViewById(R.id.progress_bar)).getProgress();
                // Worked example at progress 2 and density 2: red is 2*127/4 = 63 in int math,
                // times 2 gives 126 px; green and blue are 298/4 = 74, giving 148 px; yellow is
                // 648/4 = 162, giving 324 px. At progress 4 the sizes reach 127, 149 and 324 dp.
                if (progress <= 4) {
                    // Bubbles grow and the overlay fades out
                    int width = (int) (progress * 127 / 4 * Resources.getSystem().getDisplayMetrics().density);
                    ((ImageView) ViewStyler.resizeAndFindView(width, width, (ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_red), splashActivity,
                            R.id.activity_splash_v_bubble_red)).setX(((float) splashActivity.screenWidth) - (((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_red)).getWidth() / 2));
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_red)).setY(0.0f);
                    // Green and blue share this size. Green hangs half off the left edge 65 dp
                    // down; blue hangs half off the right edge 400 dp down.
                    int width2 = (int) (progress * 149 / 4 * Resources.getSystem().getDisplayMetrics().density);
                    ((ImageView) ViewStyler.resizeAndFindView(width2, width2, (ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_green), splashActivity,
                            R.id.activity_splash_v_bubble_green)).setX(((float) (-width2)) / 2.0f);
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_green)).setY((float) ((int) (Resources.getSystem().getDisplayMetrics().density * 65.0f)));
                    ((ImageView) ViewStyler.resizeAndFindView(width2, width2, (ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_blue), splashActivity,
                            R.id.activity_splash_v_bubble_blue)).setX(((float) splashActivity.screenWidth) - (((float) width2) / 2.0f));
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_blue)).setY((float) ((int) (Resources.getSystem().getDisplayMetrics().density * 400.0f)));
                    // Yellow is the largest. A third of its width sits left of the screen, and its
                    // top lies half its width above screenHeight.
                    int width3 = (int) (progress * 324 / 4 * Resources.getSystem().getDisplayMetrics().density);
                    ((ImageView) ViewStyler.resizeAndFindView(width3, width3, (ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_yellow), splashActivity,
                            R.id.activity_splash_v_bubble_yellow)).setX(((float) (-width3)) / 3.0f);
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_yellow)).setY(((float) splashActivity.screenHeight) - (((float) width3) / 2.0f));
                    // Linear fade: alpha is 0.75, 0.5, 0.25 and 0 at progress 1 to 4.
                    splashActivity.findViewById(R.id.activity_splash_v_overlay).setAlpha(1.0f - (((float) progress) / 4.0f));
                } else if (progress <= 8) {
                    // Bubbles shrink slightly
                    int shrink = (progress - 4) * 24 / 4;
                    // shrink is 6, 12, 18 and 24 dp at progress 5 to 8, so at 8 the bubbles
                    // measure 103, 125 and 300 dp; positions follow the same rules as the growth
                    // phase.
                    int width4 = (int) ((127 - shrink) * Resources.getSystem().getDisplayMetrics().density);
                    ((ImageView) ViewStyler.resizeAndFindView(width4, width4, (ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_red), splashActivity,
                            R.id.activity_splash_v_bubble_red)).setX(((float) splashActivity.screenWidth) - (((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_red)).getWidth() / 2));
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_red)).setY(0.0f);
                    int width5 = (int) ((149 - shrink) * Resources.getSystem().getDisplayMetrics().density);
                    ((ImageView) ViewStyler.resizeAndFindView(width5, width5, (ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_green), splashActivity,
                            R.id.activity_splash_v_bubble_green)).setX(((float) (-width5)) / 2.0f);
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_green)).setY((float) ((int) (Resources.getSystem().getDisplayMetrics().density * 65.0f)));
                    ((ImageView) ViewStyler.resizeAndFindView(width5, width5, (ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_blue), splashActivity,
                            R.id.activity_splash_v_bubble_blue)).setX(((float) splashActivity.screenWidth) - (((float) width5) / 2.0f));
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_blue)).setY((float) ((int) (Resources.getSystem().getDisplayMetrics().density * 400.0f)));
                    int width6 = (int) ((324 - shrink) * Resources.getSystem().getDisplayMetrics().density);
                    ((ImageView) ViewStyler.resizeAndFindView(width6, width6, (ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_yellow), splashActivity,
                            R.id.activity_splash_v_bubble_yellow)).setX(((float) (-width6)) / 3.0f);
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_yellow)).setY(((float) splashActivity.screenHeight) - (((float) width6) / 2.0f));
                    splashActivity.findViewById(R.id.activity_splash_v_overlay).setAlpha(0.0f);
                } else {
                    // Bubbles drift slowly
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_red)).setX(((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_red)).getX() - 2.0f);
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_red)).setY(((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_red)).getY() - 0.5f);
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_green)).setX(((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_green)).getX() + 0.8f);
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_green)).setY(((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_green)).getY() + 0.8f);
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_blue)).setX(((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_blue)).getX() - 0.5f);
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_blue)).setY(((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_blue)).getY() - 1.0f);
                    ((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_yellow)).setX(((ImageView) splashActivity.findViewById(R.id.activity_splash_v_bubble_yellow)).getX() + 1.0f);
                }
            } else if (AppOpenAdsState.enabled) {
                // Reached only once progress already reads 100 and app-open ads are enabled; with
                // them disabled, the run falls through to scheduleNextScreen.
                UtilsAppOpenAds readyAds = AppOpenAdsState.appOpenAds;
                // A missing or not-yet-ready ad is skipped, so the splash goes straight to the
                // next screen instead of waiting for one.
                if (readyAds != null && readyAds.isReady) {
                    // The ad gets the splash as its callback activity before show(); this run then
                    // returns without scheduling another tick or finishing the splash.
                    readyAds.callbackActivity = splashActivity;
                    readyAds.show();
                    return;
                }
                // "isShownOnboardingAfterSplash", read as false when missing, picks MainActivity
                // once set; otherwise onboarding starts with typeOnboarding 0 and currentPage 0.
                splashActivity.startActivity(splashActivity.getSharedPreferences("Prefs", 0).getBoolean("isShownOnboardingAfterSplash", false) ? new Intent(splashActivity, MainActivity.class) : new Intent(splashActivity, ActivityOnboarding.class).putExtra("typeOnboarding", 0).putExtra("currentPage", 0));
                // Finishing removes the splash, so Back from the next screen does not return to
                // it.
                splashActivity.finish();
                return;
            }
        }
        splashActivity.scheduleNextScreen();
    }

    public SplashProgressRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}

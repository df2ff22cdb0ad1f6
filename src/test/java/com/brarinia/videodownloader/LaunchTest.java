/*
 * Walks the launch flow under Robolectric. The splash screen is run until it finishes. Each next
 * activity is then taken from the application shadow's started-activity records, checked for its
 * class and built from that same intent. The onboarding flag in the "Prefs" preferences decides
 * whether five onboarding pages come before MainActivity. A separate onboarding of type 1, with
 * two pages, comes before the coins screen only once. The helpers are static and package-visible,
 * and tearDown stops Koin.
 */
package com.brarinia.videodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarinia.videodownloader.ui.ActivityCoins;
import com.brarinia.videodownloader.ui.ActivityOnboarding;
import com.brarinia.videodownloader.ui.ActivityPrivacyPolicy;
import com.brarinia.videodownloader.ui.SplashActivity;
import com.brarinia.videodownloader.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 6: splash, app-open ad, onboarding and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The expected title of each page, indexed by the currentPage extra.
     */
    private static final int[] TITLES = {R.string.title_onboarding_after_splash_0, R.string.title_onboarding_after_splash_1,
            R.string.title_onboarding_after_splash_2, R.string.title_onboarding_after_splash_3, R.string.title_onboarding_after_splash_4};

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stop();
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; this is the preferences file the app's flags are read from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
    }

    /** The activity the app started last, checked for its type, then created as Android would. */
    static <T extends Activity> T follow(Class<T> type) {
        // Consumes one started-activity record, so each call checks a different start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Launches the splash and lets it fill its bar and show the app-open ad, which it leaves for the next screen. */
    static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles 100 ms at a time, for at most 300 ticks or 30 s, until the splash finishes itself.
        for (int tick = 0; tick < 300 && !splash.isFinishing(); tick++) TestSupport.idle(100);
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progress_bar)).getProgress());
        assertTrue(splash.isFinishing());
        return splash;
    }

    static MainActivity main() throws InterruptedException {
        MainActivity main = follow(MainActivity.class);
        // The fragment may be attached only after setup, so the test waits for it.
        TestSupport.waitFor(() -> main.mainFragment != null && main.mainFragment.isAdded(), 5000);
        return main;
    }

    @Test
    public void firstLaunchShowsFiveOnboardingPagesThenMain() throws Exception {
        splash();
        for (int page = 0; page < 5; page++) {
            ActivityOnboarding onboarding = follow(ActivityOnboarding.class);
            // Each page is its own activity, started with the next page index.
            assertEquals(page, onboarding.getIntent().getIntExtra("currentPage", -1));
            assertEquals(onboarding.getString(TITLES[page]),
                    ((TextView) onboarding.findViewById(R.id.activity_onboarding_tv_title)).getText().toString());
            onboarding.findViewById(R.id.activity_onboarding_b_continue).performClick();
            // Continue finishes the current page once the next screen has been started.
            assertTrue(onboarding.isFinishing());
        }
        assertTrue(prefs().getBoolean("isShownOnboardingAfterSplash", false));
        main();
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws Exception {
        prefs().edit().putBoolean("isShownOnboardingAfterSplash", true).apply();
        splash();
        main();
    }

    @Test
    public void skipEndsOnboardingAtOnce() {
        // Starting on page 1 checks that skip works away from the first page.
        ActivityOnboarding onboarding = Robolectric.buildActivity(ActivityOnboarding.class,
                new Intent().putExtra("typeOnboarding", 0).putExtra("currentPage", 1)).setup().get();
        onboarding.findViewById(R.id.activity_onboarding_b_skip).performClick();
        assertTrue(onboarding.isFinishing());
        assertTrue(prefs().getBoolean("isShownOnboardingAfterSplash", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coinsButtonShowsCoinsOnboardingOnceThenCoinsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> main.mainFragment != null && main.mainFragment.isAdded(), 5000);
        main.findViewById(R.id.activity_main_header_ll_coins).performClick();
        for (int page = 0; page < 2; page++) {
            ActivityOnboarding onboarding = follow(ActivityOnboarding.class);
            // Type 1 marks the coins onboarding, which has two pages with their own titles.
            assertEquals(1, onboarding.getIntent().getIntExtra("typeOnboarding", -1));
            assertEquals(onboarding.getString(page == 0 ? R.string.title_onboarding_coins_1 : R.string.title_onboarding_coins_2),
                    ((TextView) onboarding.findViewById(R.id.activity_onboarding_tv_title)).getText().toString());
            onboarding.findViewById(R.id.activity_onboarding_b_continue).performClick();
        }
        follow(ActivityCoins.class);
        assertTrue(prefs().getBoolean("isShownOnboardingCoins", false));
        // Once the flag is set, the same button goes straight to the coins screen.
        main.findViewById(R.id.activity_main_header_ll_coins).performClick();
        follow(ActivityCoins.class);
    }

    @Test
    public void policyLinkOpensPolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.privacy_policy).performClick();
        ActivityPrivacyPolicy policy = follow(ActivityPrivacyPolicy.class);
        // The splash stays open beneath the policy screen.
        assertFalse(splash.isFinishing());
        // The policy content's first child is a container whose first child is the text view.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy_text), ((TextView) scroll.getChildAt(0)).getText().toString());
    }
}

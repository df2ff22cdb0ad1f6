/*
 * Drives the settings, coins, daily-reward, welcome-gift and feedback screens through Robolectric
 * by clicking their views, then checks the stored preferences (through LaunchTest.prefs), the
 * dialogs Robolectric records and the activities the app starts. Tests that need known coins,
 * dates or counters write them into the preferences before building the activity. main, text and
 * coins build a ready screen, read a label or open the coins screen with a chosen intent action,
 * and endClip fires a video's completion listener so popups that wait for their clip can go on.
 */
package com.brarinia.videodownloader;

import static com.brarinia.videodownloader.LaunchTest.follow;
import static com.brarinia.videodownloader.LaunchTest.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.ui.tabs.TabsFragment;

import com.brarinia.videodownloader.ui.ActivityCoins;
import com.brarinia.videodownloader.ui.ActivityOnboarding;
import com.brarinia.videodownloader.ui.SettingsActivity;
import com.brarinia.videodownloader.ui.main.MainActivity;
import com.brarinia.videodownloader.ui.tabs.ActivityTabs;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowVideoView;

/** Issue 11: settings, coins and rewards, the welcome gift, the help menu and feedback. */
@RunWith(RobolectricTestRunner.class)
public class CoinsSettingsTest {
    /**
     * Intent action that makes ActivityCoins show the daily-reward popup even after today's reward
     * was given, as the daily-reward test checks.
     */
    private static final String LAUNCH_COINS = "com.brarinia.videodownloader.ACTION_LAUNCH_ACTIVITY_COINS";

    @After
    public void tearDown() {
        // Stops the global Koin context after every test so that none is left running when the
        // next test's application is created.
        GlobalContext.INSTANCE.stop();
    }

    static MainActivity main() throws InterruptedException {
        // Built through setup, so the activity has been created, started and resumed before the
        // wait starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 5000 ms for the tabs fragment to be attached, since later clicks and calls
        // such as showQualityPanel need it.
        TestSupport.waitFor(() -> main.mainFragment != null && main.mainFragment.isAdded(), 5000);
        return main;
    }

    static String text(View root, int id) {
        // Throws a ClassCastException if the view is not a TextView and a NullPointerException if
        // no view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static ActivityCoins coins(String action) {
        // A null action gives the plain start, while LAUNCH_COINS asks for the forced reward
        // popup.
        return Robolectric.buildActivity(ActivityCoins.class, new Intent(action)).setup().get();
    }

    @Test
    public void settingsFromHeaderOrTabOverviewSaveEachChoiceAndRestyleItsPair() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tabs_count).performClick();
        // The storage-permission request is recorded as a started activity without a component.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent() != null, 5000);
        // The tab overview is opened from the queue of started activities, and choosing its
        // settings icon must finish it as well as start SettingsActivity.
        ActivityTabs overview = follow(ActivityTabs.class);
        overview.findViewById(R.id.iv_settings).performClick();
        assertTrue(overview.isFinishing());
        follow(SettingsActivity.class);
        main.findViewById(R.id.activity_main_header_iv_show_settings).performClick();
        SettingsActivity settings = follow(SettingsActivity.class);
        assertTrue(text(settings.getWindow().getDecorView(), R.id.activity_settings_tv_path_for_downloads).endsWith(settings.getString(R.string.app_name)));
        // Each row holds the two views of one option, and the loop clicks index 1 before index 0,
        // so every view is clicked once and both end states are checked.
        int[][] pairs = {
                {R.id.activity_settings_tv_use_only_wifi, R.id.activity_settings_tv_use_only_data},
                {R.id.activity_settings_tv_vibration_upon_completion_on, R.id.activity_settings_tv_vibration_upon_completion_off},
                {R.id.activity_settings_tv_sound_upon_completion_on, R.id.activity_settings_tv_sound_upon_completion_off},
                {R.id.activity_settings_tv_block_ads_on, R.id.activity_settings_tv_block_ads_off},
                {R.id.activity_settings_tv_save_passwords_on, R.id.activity_settings_tv_save_passwords_off}};
        // keys[i] is the preference written by row i; the first row stores an int and the others a
        // boolean.
        String[] keys = {"typeInternetConnectionForDownloadVideo", "isVibrationUponCompletion", "isSoundUponCompletion", "isBlockAds", "isSavePasswords"};
        int darked = settings.getResources().getColor(R.color.darked, null);
        for (int i = 0; i < pairs.length; i++) {
            for (int pick : new int[] {1, 0}) {
                TextView chosen = settings.findViewById(pairs[i][pick]);
                TextView other = settings.findViewById(pairs[i][1 - pick]);
                chosen.performClick();
                // For the connection row the stored value is the picked index, so clicking
                // use-only-data (pick 1) stores 1; in the other rows index 0 is the on view, so
                // clicking it stores true.
                assertEquals(keys[i], i == 0 ? (Object) pick : (Object) (pick == 0), prefs().getAll().get(keys[i]));
                // The chosen view gets a background, white text and full alpha, while its partner
                // loses its background, takes the darked colour and drops to half alpha.
                assertNotNull(chosen.getBackground());
                assertNull(other.getBackground());
                assertEquals(Color.WHITE, chosen.getCurrentTextColor());
                assertEquals(darked, other.getCurrentTextColor());
                assertEquals(1f, chosen.getAlpha(), 0);
                assertEquals(0.5f, other.getAlpha(), 0);
            }
        }
        // Reopened, the screen shows the saved choices (sound on is not the default).
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Index 0 was the last click in every row, so sound-on is the selected view when the
        // screen is rebuilt.
        assertEquals(1f, settings.findViewById(R.id.activity_settings_tv_sound_upon_completion_on).getAlpha(), 0);
        assertEquals(0.5f, settings.findViewById(R.id.activity_settings_tv_sound_upon_completion_off).getAlpha(), 0);
    }

    @Test
    public void dailyRewardOncePerDayDoubledByAdAndThanksCloses() throws Exception {
        ActivityCoins first = coins(null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        VideoView video = popup.findViewById(R.id.popup_daily_reward_vv);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.vd_daily_reward));
        // The balance already reads 2 while the popup is up, so the reward is expected when the
        // popup shows, not when it closes.
        assertEquals("2", text(first.getWindow().getDecorView(), R.id.activity_coins_tv_coins));
        // The x2 offer shows once the clip has ended.
        View x2 = popup.findViewById(R.id.popup_daily_reward_fl_get_x2_coins);
        assertEquals(View.GONE, x2.getVisibility());
        endClip(video);
        assertEquals(View.VISIBLE, x2.getVisibility());
        x2.performClick();
        // Idles 100 ms so that work posted after the click runs before the popup and balance are
        // checked.
        TestSupport.idle(100);
        assertFalse(popup.isShowing());
        assertEquals("4", text(first.getWindow().getDecorView(), R.id.activity_coins_tv_coins));
        // Same day: no popup, no coins.
        coins(null);
        // No new dialog was made, so the latest dialog is still the first popup and the balance
        // stays at 2 + 2 = 4.
        assertSame(popup, ShadowDialog.getLatestDialog());
        assertEquals(4, prefs().getInt("coins", 0));
        // The launch action shows it anyway; "thanks" keeps the 2 coins; the screen recreated
        // gives none again; Back goes to MainActivity.
        ActivityController<ActivityCoins> launch = Robolectric.buildActivity(ActivityCoins.class, new Intent(LAUNCH_COINS)).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(popup, again);
        again.findViewById(R.id.popup_daily_reward_b_thanks).performClick();
        assertFalse(again.isShowing());
        // 6 is the earlier 4 plus 2 from this popup, because thanks gives no doubling.
        assertEquals(6, prefs().getInt("coins", 0));
        // After recreation the latest dialog is still the same and the count stays 6, so
        // rebuilding the screen must neither show nor pay the reward again.
        ActivityCoins launched = launch.recreate().get();
        assertSame(again, ShadowDialog.getLatestDialog());
        assertEquals(6, prefs().getInt("coins", 0));
        // Back is expected to finish the screen and start MainActivity, which is read from the
        // application's queue of started activities.
        launched.onBackPressed();
        assertTrue(launched.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchAdsTaskBarsHowToUseAndClose() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so the stored month is one less than the calendar
        // month; a string matching today keeps the daily popup hidden, as the next check shows.
        prefs().edit().putString("dateShowDailyRewardPopup", c.get(Calendar.DAY_OF_MONTH) + "." + c.get(Calendar.MONTH) + "." + c.get(Calendar.YEAR))
                .putInt("coins", 1).putInt("countDownloadedVideo", 4)
                .putLong("timeLastCompleteTaskWithSpendCoins", System.currentTimeMillis()).apply();
        ActivityCoins a = coins(null);
        assertNull(ShadowDialog.getLatestDialog());
        // The download task shows progress 4 and its reward is still open; the spend-coins task,
        // done just now, shows full progress 10 with a check in place of its reward.
        assertEquals(4, ((ProgressBar) a.findViewById(R.id.activity_coins_pb_task_download_video)).getProgress());
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_coins_tv_task_download_video_reward).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.activity_coins_iv_task_download_video_check).getVisibility());
        assertEquals(10, ((ProgressBar) a.findViewById(R.id.activity_coins_pb_task_spend_coins)).getProgress());
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_coins_iv_task_spend_coins_check).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.activity_coins_tv_task_spend_coins_reward).getVisibility());
        View watch = a.findViewById(R.id.activity_coins_tv_watch_ads);
        // Watching ads hides the button and shows the loading bar; after idling the button is back
        // and the balance has risen from the seeded 1 to 5.
        watch.performClick();
        assertEquals(View.GONE, watch.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_coins_pb_loading_ads).getVisibility());
        TestSupport.idle(100);
        assertEquals(View.VISIBLE, watch.getVisibility());
        assertEquals("5", text(a.getWindow().getDecorView(), R.id.activity_coins_tv_coins));
        a.findViewById(R.id.activity_coins_tv_how_to_use_coins).performClick();
        Intent howTo = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityOnboarding.class.getName(), howTo.getComponent().getClassName());
        // A default of -1 makes a missing typeOnboarding extra fail the check for 1.
        assertEquals(1, howTo.getIntExtra("typeOnboarding", -1));
        // Unlike Back, Close finishes the screen without starting any other activity.
        a.findViewById(R.id.activity_coins_b_close).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void headerBalanceAndWelcomeGiftAfterStoragePermissionAnswer() throws Exception {
        prefs().edit().putInt("coins", 2).apply();
        MainActivity main = main();
        TextView header = main.findViewById(R.id.activity_main_header_tv_coins);
        assertEquals("2", header.getText().toString());
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
        // The answer is passed in by hand with the permissions that were asked for, because
        // Robolectric does not answer the request itself.
        main.onRequestPermissionsResult(0, shadowOf(main).getLastRequestedPermission().requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        VideoView video = gift.findViewById(R.id.popup_first_open_app_vv);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        endClip(video);
        assertEquals(View.VISIBLE, gift.findViewById(R.id.popup_first_open_app_fl_gift).getVisibility());
        gift.findViewById(R.id.popup_first_open_app_b_take_a_gift).performClick();
        assertFalse(gift.isShowing());
        // The header counts up over time: 4 after 500 ms and 6 after 2000 ms more, matching the
        // stored 6 = 2 seeded + 4 gift.
        TestSupport.idle(500);
        assertEquals("4", header.getText().toString());
        TestSupport.idle(2000);
        assertEquals("6", header.getText().toString());
        assertEquals(6, prefs().getInt("coins", 0));
        // The gift comes once.
        main.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertSame(gift, ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackOnThirdDownloadRatesOrSendsTheForm() throws Exception {
        prefs().edit().putInt("countPressedToDownloadVideo", 2).apply();
        MainActivity main = main();
        TabsFragment tabs = main.mainFragment;
        ArrayList<TabsFragment.QualityItem> qualities = new ArrayList<>();
        // A single hand-built 720p row lets the quality panel and its download button be shown
        // without loading a page.
        qualities.add(new TabsFragment.QualityItem("720p", "http://127.0.0.1:9/v.mp4", new File(main.getCacheDir(), "v.mp4"), 10));
        tabs.showQualityPanel(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), qualities);
        main.findViewById(R.id.view_download_quality_b_to_download_video).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RatingBar rating = dialog.findViewById(R.id.popup_feedback_acrb);
        View submit = dialog.findViewById(R.id.popup_feedback_b_give_feedback);
        rating.setRating(4);
        submit.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store.getDataString());
        rating.setRating(2);
        submit.performClick();
        // At 2 stars the rating bar hides and send stays off; the loop checks it is still off
        // while only some of the three fields have text.
        assertEquals(View.GONE, rating.getVisibility());
        assertFalse(submit.isEnabled());
        int[] fields = {R.id.popup_feedback_acet_your_comment, R.id.popup_feedback_acet_name, R.id.popup_feedback_acet_email};
        for (int field : fields) {
            assertEquals(View.VISIBLE, dialog.findViewById(field).getVisibility());
            assertFalse(submit.isEnabled());
            ((EditText) dialog.findViewById(field)).setText("x" + field);
        }
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Sending writes a feedback event to the log whose text holds the comment typed into the
        // first field.
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").stream()
                .anyMatch(log -> log.msg.startsWith("event feedback") && log.msg.contains("comment=x" + fields[0])));
        dialog.findViewById(R.id.popup_feedback_b_not_now).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The clip plays to its end. */
    private static void endClip(VideoView video) throws Exception {
        // Registers 1000 ms of media for the source "clip" so prepare succeeds on Robolectric's
        // MediaPlayer; the prepared player is then handed to the VideoView's completion listener
        // as if playback had ended.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("clip");
        player.prepare();
        shadowOf(video).getOnCompletionListener().onCompletion(player);
    }
}

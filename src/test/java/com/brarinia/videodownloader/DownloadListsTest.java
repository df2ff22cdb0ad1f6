/*
 * Drives MainActivity's downloads and finished-videos screens end to end. Each test writes real
 * files into the app's files directory and inserts matching Video rows through the DAO that the
 * broadcast receiver's ServiceLocator returns. It then opens a screen from the bottom bar and
 * waits until the RecyclerView shows an exact row count. Helpers find rows by scrolling to them,
 * tap popup-menu items by title, and poll both the database and Robolectric's record of started
 * services. setUp stores the same onboarding flag that LaunchTest shows gating the onboarding
 * pages before it launches MainActivity, and tearDown stops Koin.
 */
package com.brarinia.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.VideoDao;
import app.model.Video;
import app.ui.videos.VideosAdapter;

import com.brarinia.videodownloader.services.Broadcast;
import com.brarinia.videodownloader.services.ServiceDownloads;
import com.brarinia.videodownloader.ui.ActivityVideoPlayer;
import com.brarinia.videodownloader.ui.main.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** Issue 10: the downloads list, the finished-videos list and the player, reached from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class DownloadListsTest {
    /**
     * Robolectric's per-test application; the files, preferences, notifications and started
     * services below all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private VideoDao dao;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("isShownOnboardingAfterSplash", true).apply();
        // The same DAO the app uses, so the rows inserted here are the rows the screens read.
        dao = new Broadcast.ServiceLocator().getService();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> main.mainFragment != null, 5000); // the main screen has loaded its tabs
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void downloadsScreenListsUnfinishedVideosAndOneAd() throws Exception {
        // Rows with status 0 and 2 are unfinished and should appear; the status 1 row should not.
        // That gives two videos plus one ad, which is the three rows opened below.
        Video waiting = insert("a.mp4", 0, 1_000_000, 4_000_000, 0);
        Video paused = insert("b.mp4", 2, 500_000, 1_000_000, 0);
        insert("c.mp4", 1, 10, 10, 0);
        RecyclerView list = open(R.id.nav_menu_downloads, R.id.recycler_view_downloads, 3);

        for (Video video : new Video[] {waiting, paused}) {
            View row = row(list, video.getFile().getName());
            // Progress is written bytes over total length, in percent, with integer division:
            // 1_000_000 of 4_000_000 gives 25, and 500_000 of 1_000_000 gives 50.
            assertEquals(100 * video.getFile().length() / video.length,
                    ((ProgressBar) row.findViewById(R.id.download_progress_bar)).getProgress());
            assertEquals(Formatter.formatFileSize(main, video.getFile().length()) + " / "
                    + Formatter.formatFileSize(main, video.length), ((TextView) row.findViewById(R.id.download_status)).getText().toString());
        }
        // Position 2, after the two videos, has view type 1, the same type that labels() reports
        // as an ad.
        assertEquals(1, list.getAdapter().getItemViewType(2));
    }

    @Test
    public void rowTapPausesAndMenuContinuesRestartingTheService() throws Exception {
        Video video = insert("a.mp4", 0, 100, 400, 0);
        RecyclerView list = open(R.id.nav_menu_downloads, R.id.recycler_view_downloads, 2);
        while (shadowOf(app).getNextStartedService() != null) ; // drop the starts made while opening

        // Tapping an active row pauses it, which sets status 2, and starts the service again.
        row(list, "a.mp4").performClick();
        assertStatusAndServiceRestarted(video, 2);
        row(list, "a.mp4").findViewById(R.id.download_options).performClick();
        // The continue entry reuses the onboarding string resource; choosing it puts the row back
        // to status 0 and starts the service again.
        tapMenu(main.getString(R.string.onboarding_button_continue));
        assertStatusAndServiceRestarted(video, 0);
    }

    @Test
    public void downloadsMenuDeleteRemovesFileNotificationAndRow() throws Exception {
        Video video = insert("a.mp4", 0, 100, 400, 0);
        insert("b.mp4", 2, 100, 400, 0);
        // A created service is needed only to build a progress notification for the row, so the
        // test can later check that deleting the row cancels it.
        ServiceDownloads service = Robolectric.buildService(ServiceDownloads.class).create().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ServiceDownloads.Companion.buildProgressNotification(service, notifications, video);
        RecyclerView list = open(R.id.nav_menu_downloads, R.id.recycler_view_downloads, 3);

        row(list, "a.mp4").findViewById(R.id.download_options).performClick();
        tapMenu(main.getString(R.string.delete));
        // The delete completes asynchronously, so the row is polled until it is gone before the
        // file and notification are checked.
        TestSupport.waitFor(() -> get(video.id) == null, 5000);
        assertNull(get(video.id));
        assertFalse(video.getFile().exists());
        assertNull(shadowOf(notifications).getNotification(video.id));
        // The list shrinks only after the screen's next refresh, which this idle lets run, from
        // three rows to the remaining video plus the ad.
        TestSupport.idle(1600);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void videosScreenGroupsFinishedVideosByDayNewestFirst() throws Exception {
        long now = System.currentTimeMillis();
        long old = now - TimeUnit.DAYS.toMillis(5);
        insert("old.mp4", 1, 10, 10, old);
        insert("today1.mp4", 1, 10, 10, now - 1000);
        insert("yesterday.mp4", 1, 10, 10, now - TimeUnit.HOURS.toMillis(30));
        insert("today2.mp4", 1, 10, 10, now - 2000);
        // gone.mp4 is stored with status 1 but its file is deleted; the screen must leave it out,
        // and its row must be removed from the database, as the final assertNull checks.
        Video gone = insert("gone.mp4", 1, 10, 10, now);
        gone.getFile().delete();
        // Eight rows: the ad, three day headers and the four videos whose files exist.
        RecyclerView list = open(R.id.nav_menu_videos, R.id.recycler_view_videos, 8);

        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(old);
        // Days before yesterday get a header made of the day of month, a space and the full month
        // name from the app's array, indexed by the zero-based Calendar.MONTH.
        String oldHeader = day.get(Calendar.DAY_OF_MONTH) + " "
                + main.getResources().getStringArray(R.array.month_full_names)[day.get(Calendar.MONTH)];
        // Newest first: today1 (1 s ago) comes ahead of today2 (2 s ago), even though today2 was
        // inserted after yesterday.mp4.
        assertEquals(List.of("ad", "Today", "today1.mp4", "today2.mp4", "Yesterday", "yesterday.mp4",
                oldHeader, "old.mp4"), labels(list));
        assertNull(get(gone.id));
    }

    @Test
    public void tapOrOpenPlaysTheVideo() throws Exception {
        Video first = insert("one.mp4", 1, 10, 10, System.currentTimeMillis() - 1000);
        Video second = insert("two.mp4", 1, 10, 10, System.currentTimeMillis() - 2000);
        RecyclerView list = open(R.id.nav_menu_videos, R.id.recycler_view_videos, 4);

        row(list, "one.mp4").performClick();
        // A plain row tap starts the player with the file's path as the videoPath extra.
        assertEquals(first.path, shadowOf(main).getNextStartedActivity().getStringExtra("videoPath"));
        row(list, "two.mp4").findViewById(R.id.video_options).performClick();
        tapMenu(main.getString(R.string.open));
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(second.path, play.getStringExtra("videoPath"));

        // Building the player from the captured intent checks the receiving side: its VideoView
        // gets that path and is put in the started state.
        ActivityVideoPlayer player = Robolectric.buildActivity(ActivityVideoPlayer.class, play).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(second.path, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void videosMenuDeleteRemovesTheChosenRow() throws Exception {
        insert("one.mp4", 1, 10, 10, System.currentTimeMillis() - 1000);
        Video second = insert("two.mp4", 1, 10, 10, System.currentTimeMillis() - 2000);
        RecyclerView list = open(R.id.nav_menu_videos, R.id.recycler_view_videos, 4);

        row(list, "two.mp4").findViewById(R.id.video_options).performClick();
        tapMenu(main.getString(R.string.delete));
        // After the delete the adapter drops the row at once, leaving the ad, the header and one
        // video.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3, 5000);
        assertEquals(List.of("ad", "Today", "one.mp4"), labels(list));
        assertNull(get(second.id));
        // After the next refresh, coming back shows the stored rows: the delete is not applied again.
        TestSupport.idle(1500);
        // Waits until the view model's own list also holds a single video, so that reopening the
        // screen below reads refreshed data.
        TestSupport.waitFor(() -> main.finishedFragment.getViewModel().videos.getValue().size() == 1, 5000);
        // Switching away and back rebuilds the videos list; three rows show that the deleted video
        // did not come back and nothing else was lost.
        open(R.id.nav_menu_downloads, R.id.recycler_view_downloads, 1);
        RecyclerView again = open(R.id.nav_menu_videos, R.id.recycler_view_videos, 3);
        assertEquals(List.of("ad", "Today", "one.mp4"), labels(again));
    }

    /**
     * Writes `written` zero bytes, so the file's size is the downloaded part while `length` is the
     * full size; a time of 0 leaves Video's own time unchanged.
     */
    private Video insert(String name, int status, int written, long length, long time) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), new byte[written]);
        Video video = new Video("http://127.0.0.1:1/" + name, file.getAbsolutePath());
        video.status = status;
        video.length = length;
        if (time != 0) {
            video.time = time;
        }
        // The DAO is called through TestSupport.bg, off the main thread. The stored row is then
        // found again by path so that it is returned with its id, searching getPending for status
        // 1 and getAll otherwise; the result is null when no row matches.
        return TestSupport.bg(() -> {
            dao.insert(video);
            for (Video row : status == 1 ? dao.getPending() : dao.getAll()) {
                if (row.path.equals(video.path)) {
                    return row;
                }
            }
            return null;
        });
    }

    /**
     * Wraps the checked exception in an AssertionError so that the lambdas passed to waitFor can
     * call this method.
     */
    private Video get(int id) {
        try {
            return TestSupport.bg(() -> dao.get(id));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a bottom-bar item and waits for its list to show the given number of rows. */
    private RecyclerView open(int navId, int listId, int rows) throws Exception {
        main.findViewById(navId).performClick();
        // Short idles before and after the wait let the fragment change and the adapter binding
        // run. The wait requires the exact row count, not merely a non-empty list.
        TestSupport.idle(100);
        RecyclerView list = main.findViewById(listId);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows, 5000);
        TestSupport.idle(100);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    /** Scrolls the list to the row showing this file name, as the user would, and returns it. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling makes the RecyclerView bind a holder for position i; without it, rows off
            // screen would have no view and would be skipped.
            list.scrollToPosition(i);
            TestSupport.idle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View child = holder == null ? null : holder.itemView;
            TextView label = child == null ? null : child.findViewById(R.id.download_name);
            // Download rows and video rows use different name views, so both ids are tried.
            if (label == null && child != null) {
                label = child.findViewById(R.id.video_name);
            }
            if (label != null && name.contentEquals(label.getText())) {
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (VideosAdapter.Item item : ((VideosAdapter) list.getAdapter()).items) {
            // View type 1 becomes "ad", type 2 becomes the header's title, and any other type
            // becomes the video's file name.
            labels.add(item.viewType == 1 ? "ad" : item.viewType == 2 ? item.title : item.video.getFile().getName());
        }
        return labels;
    }

    /** Taps the item with this title in the popup menu that is showing. */
    private static void tapMenu(String title) {
        // Reads the latest popup window the application shadow has recorded, so a menu must have
        // been opened just before this call.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(String.valueOf(adapter.getItem(i)))) {
                // Items are matched on their string form, and the click goes through
                // performItemClick so that the menu's own item listener runs.
                menu.performItemClick(adapter.getView(i, null, menu), i, adapter.getItemId(i));
                TestSupport.idle(100);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private void assertStatusAndServiceRestarted(Video video, int status) throws Exception {
        // Waits for the stored status, then for any start record, and consumes that record, so
        // each call checks the start caused by this one action.
        TestSupport.waitFor(() -> get(video.id).status == status, 5000);
        assertEquals(status, get(video.id).status);
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null, 5000);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ServiceDownloads.class.getName(), started.getComponent().getClassName());
    }
}

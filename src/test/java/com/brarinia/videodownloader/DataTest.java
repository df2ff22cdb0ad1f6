/*
 * Drives the tab and video view models taken from Koin by setting their input LiveData and waiting
 * for their outputs, so the file database is written and read as the screens would trigger it.
 * record subscribes with observeForever and gathers every value, and awaitSize waits up to 5000 ms
 * and then checks the exact count, so an extra delivery fails too. Each test writes rows, reloads
 * them and compares the fields that come back.
 */
package com.brarinia.videodownloader;

import static org.junit.Assert.*;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.main.tabs.TabsViewModel;
import app.model.Tab;
import app.model.Video;
import app.ui.downloads.DownloadsViewModel;
import app.ui.tabs.VideoDetailViewModel;
import app.ui.videos.VideosViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tabs and videos written and read back through the app's view models into the file database. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stop();
    }

    /** Records every value the LiveData delivers on the main thread. */
    static <T> List<T> record(LiveData<T> data) {
        // A CopyOnWriteArrayList lets the test read the list while the observer appends to it.
        List<T> seen = new CopyOnWriteArrayList<>();
        data.observeForever(seen::add);
        return seen;
    }

    static void awaitSize(List<?> seen, int size) throws InterruptedException {
        TestSupport.waitFor(() -> seen.size() >= size, 5000);
        // Checking equality after the wait catches LiveData that delivers more values than
        // expected.
        assertEquals(size, seen.size());
    }

    /** Start, add, save, activate, close and restore tabs as MainActivity and ActivityTabs drive TabsViewModel. */
    @Test
    public void tabsWrittenAndReadBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TabsViewModel vm = KoinJavaComponent.get(TabsViewModel.class);
        List<List<Tab>> loaded = record(vm.loadedTabs);
        List<Boolean> added = record(vm.tabAdded), saved = record(vm.tabsUpdate), activated = record(vm.tabActivated);
        List<Tab> deleted = record(vm.deletedTab);

        vm.loadTrigger.setValue(true);
        awaitSize(loaded, 1);
        assertEquals(1, loaded.get(0).size()); // an empty database gets one blank tab
        Tab first = loaded.get(0).get(0);
        assertEquals("about:blank", first.url);
        assertTrue(app.getDatabasePath("database").isFile());

        Tab second = new Tab();
        // One past the first tab's time gives the two tabs distinct times.
        second.time = first.time + 1;
        vm.tabToAdd.setValue(second);
        awaitSize(added, 1);
        // Url and title are set only after the tab was added, so the reload shows that saving
        // through tabList writes them.
        second.url = "http://127.0.0.1/page";
        second.title = "Page";
        ArrayList<Tab> tabs = new ArrayList<>();
        tabs.add(first);
        tabs.add(second);
        vm.tabList.setValue(tabs);
        awaitSize(saved, 1);
        vm.tabToActivate.setValue(second);
        awaitSize(activated, 1);
        // Deleting the first tab leaves only the second, which the reload must return with its
        // saved fields.
        vm.tabToDelete.setValue(first);
        awaitSize(deleted, 1);

        vm.loadTrigger.setValue(true);
        awaitSize(loaded, 2);
        List<Tab> back = loaded.get(1);
        assertEquals(1, back.size());
        assertEquals(second.time, back.get(0).time);
        assertEquals("http://127.0.0.1/page", back.get(0).url);
        assertEquals("Page", back.get(0).title);
        // The reloaded lastActive is compared with the in-memory tab, so activating it must have
        // set a positive time on that same object.
        assertEquals(second.lastActive, back.get(0).lastActive);
        assertTrue(back.get(0).lastActive > 0);
    }

    /** A video saved from the tabs screen is listed as a download, paused, finished, listed as finished and deleted. */
    @Test
    public void videosWrittenAndReadBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "clip.mp4");
        assertTrue(file.createNewFile());
        VideoDetailViewModel detail = KoinJavaComponent.get(VideoDetailViewModel.class);
        DownloadsViewModel downloads = KoinJavaComponent.get(DownloadsViewModel.class);
        VideosViewModel finished = KoinJavaComponent.get(VideosViewModel.class);
        List<Long> inserted = record(detail.selectedVideoData), updated = record(downloads.lastUpdateTimes);
        List<List<Video>> pending = record(downloads.videos), done = record(finished.videos);
        List<Integer> removed = record(finished.videoStatus);

        Video video = new Video("http://127.0.0.1/clip.mp4", file.getAbsolutePath());
        // length 1234 lets the reload show that the inserted row keeps it.
        video.length = 1234;
        detail.selectedVideo.setValue(video);
        awaitSize(inserted, 1);
        // The second video's file is never created, so the finished list later drops it while the
        // downloads list still holds it.
        detail.selectedVideo.setValue(new Video("http://127.0.0.1/gone.mp4", new File(app.getFilesDir(), "gone.mp4").getPath()));
        awaitSize(inserted, 2);

        downloads.refreshTrigger.setValue(true);
        awaitSize(pending, 1);
        List<Video> rows = pending.get(0);
        assertTrue(rows instanceof ArrayList); // DownloadsListObserver casts to it
        assertEquals(2, rows.size());
        Video row = rows.get(0);
        assertEquals(file.getAbsolutePath(), row.path);
        assertEquals(1234, row.length);
        assertTrue(row.id > 0);
        // Toggling a pending download is expected to store status 2, as the reload checks.
        downloads.toggleDownloadState(row);
        awaitSize(updated, 1);
        downloads.refreshTrigger.setValue(true);
        awaitSize(pending, 2);
        assertEquals(2, pending.get(1).get(0).status); // paused

        // Each row is set to status 1 and waits for its own update time before the next;
        // afterwards the pending list reloads empty.
        for (Video v : pending.get(1)) {
            v.status = 1;
            downloads.videoUpdates.setValue(v);
            awaitSize(updated, updated.size() + 1);
        }
        downloads.refreshTrigger.setValue(true);
        awaitSize(pending, 3);
        assertTrue(pending.get(2).isEmpty());

        finished.isRefreshing.setValue(true);
        awaitSize(done, 1);
        assertEquals(1, done.get(0).size()); // the row whose file is gone is dropped
        assertEquals(row.id, done.get(0).get(0).id);
        // Position 0 is expected back through videoStatus once the selected video is deleted.
        finished.selectedPosition = 0;
        finished.selectedVideo.setValue(done.get(0).get(0));
        awaitSize(removed, 1);
        assertEquals(0, (int) removed.get(0));
        // A last refresh shows the deleted row is gone.
        finished.isRefreshing.setValue(true);
        awaitSize(done, 2);
        assertTrue(done.get(1).isEmpty());
    }
}

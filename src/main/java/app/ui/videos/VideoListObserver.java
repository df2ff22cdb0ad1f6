/*
 * Rebuilds the whole videos list each time the observed video list changes. It clears the
 * adapter's items, puts one ad row first, then walks the videos. For each video it inserts a day
 * header whenever the label differs from the previous one, followed by a video row, and finally
 * redraws everything. Nothing happens while the fragment has no context or no adapter.
 */
package app.ui.videos;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.model.Video;

import com.brarinia.videodownloader.R;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class VideoListObserver implements Observer<List<? extends Video>> {
    public final VideosFragment fragment;

    public VideoListObserver(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<? extends Video> videos) {
        VideosFragment fragment = this.fragment;
        Context context = fragment.getContext();
        if (context != null) {
            VideosAdapter videosAdapter = fragment.adapter;
            if (videosAdapter != null) {
                videosAdapter.items.clear();
                videosAdapter.items.add(new VideosAdapter.Item(1));
                String lastHeader = "";
                for (int n = 0; n < videos.size(); n++) {
                    // Labels come from elapsed time, not calendar dates: a video 30 hours old
                    // (108,000,000 ms, between one day's 86,400,000 and two days' 172,800,000)
                    // gets the yesterday label.
                    long age = System.currentTimeMillis() - videos.get(n).time;
                    TimeUnit unit = TimeUnit.DAYS;
                    String header;
                    if (age < unit.toMillis(1L)) {
                        header = context.getString(R.string.today);
                    } else if (System.currentTimeMillis() - videos.get(n).time >= unit.toMillis(2L)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(videos.get(n).time);
                        // Older videos get the day of month plus a month name; Calendar.MONTH
                        // indexes the array 0 to 11, so it needs twelve names starting with
                        // January.
                        header = calendar.get(Calendar.DAY_OF_MONTH) + " "
                                + context.getResources().getStringArray(R.array.month_full_names)[calendar.get(Calendar.MONTH)];
                    } else {
                        header = context.getString(R.string.yesterday);
                    }
                    // A header row is added whenever the day group changes
                    if (lastHeader.length() == 0 || !lastHeader.equals(header)) {
                        VideosAdapter.Item headerItem = new VideosAdapter.Item(2);
                        headerItem.title = header;
                        videosAdapter.items.add(headerItem);
                        lastHeader = header;
                    }
                    VideosAdapter.Item videoItem = new VideosAdapter.Item(3);
                    videoItem.video = videos.get(n);
                    videosAdapter.items.add(videoItem);
                }
                videosAdapter.notifyDataSetChanged();
            }
        }
    }
}

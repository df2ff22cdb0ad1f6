package app.ui.downloads;

import androidx.lifecycle.LiveData;

import app.data.VideoDao;
import app.model.Video;
import app.ui.videos.GetDownloadsCoroutine;
import app.ui.videos.UpdateVideoCoroutine;
import app.ui.videos.VideoRepository;

import d.p.g0;
import d.p.x;

import java.util.List;

/**
 * The videos list reloads whenever refreshTrigger fires, and lastUpdateTimes emits after each
 * video update that is saved.
 */
public final class DownloadsViewModel extends g0 {
    public LiveData<List<Video>> videos;
    public LiveData<Long> lastUpdateTimes;
    public final x<Boolean> refreshTrigger;
    public final x<Video> videoUpdates;
    public final VideoDao videoDao;
    public final VideoRepository repository;

    public DownloadsViewModel(VideoDao videoDAO, VideoRepository repositoryVideos) {
        super();
        f.q.b.i.e(videoDAO, "videoDAO");
        f.q.b.i.e(repositoryVideos, "repositoryVideos");
        this.videoDao = videoDAO;
        this.repository = repositoryVideos;

        refreshTrigger = new x();
        // With switchMap, only the load from the latest trigger is observed; the result of an
        // earlier load is dropped.
        LiveData videosSource = d.i.b.h_2.p0(refreshTrigger, new d.c.a.c.a() {
            @Override
            public Object apply(Object o) {
                Boolean input = (Boolean) o;
                VideoRepository repository = DownloadsViewModel.this.repository;
                repository.getClass();
                g.a.g0 dispatcher = g.a.g0.a;
                // The query runs on the IO dispatcher, and the live data is kept for 0 ms after it
                // has no observers.
                return d.i.b.h_2.M(g.a.g0.c, 0L, new GetDownloadsCoroutine(repository, null), 2);
            }
        });
        f.q.b.i.d(videosSource, "Transformations.switchMap(this) { transform(it) }");
        videos = videosSource;

        videoUpdates = new x();
        LiveData timesSource = d.i.b.h_2.p0(videoUpdates, new d.c.a.c.a() {
            @Override
            public Object apply(Object obj) {
                Video video = (Video) obj;
                VideoRepository repository = DownloadsViewModel.this.repository;
                f.q.b.i.d(video, "it");
                repository.getClass();
                f.q.b.i.e(video, "video");
                g.a.g0 dispatcher = g.a.g0.a;
                return d.i.b.h_2.M(g.a.g0.c, 0L, new UpdateVideoCoroutine(repository, video, null), 2);
            }
        });
        f.q.b.i.d(timesSource, "Transformations.switchMap(this) { transform(it) }");
        lastUpdateTimes = timesSource;
    }

    // Status 0 becomes 2, status 1 stays, any other status becomes 0
    public final void toggleDownloadState(Video video) { f.q.b.i.e(video, "video");
        Integer num = 2;
        switch (video.status) {
            case 0:
                video.status = num;
                break;
            case 1:
                break;
            default:
                video.status = 0;
                break;
        }
        videoUpdates.l(video);
    }
}

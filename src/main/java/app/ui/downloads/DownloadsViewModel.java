/*
 * Holds two LiveData pipelines built with switchMap. Each value set on refreshTrigger starts a new
 * coroutine live data that loads downloads from the repository on the IO dispatcher, and videos
 * follows the newest one. Each video set on videoUpdates likewise starts an update coroutine for
 * it, and lastUpdateTimes carries that result. toggleDownloadState changes a status and pushes the
 * video into that second pipeline.
 */
package app.ui.downloads;

import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.data.VideoDao;
import app.model.Video;
import app.ui.videos.GetDownloadsCoroutine;
import app.ui.videos.UpdateVideoCoroutine;
import app.ui.videos.VideoRepository;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

public final class DownloadsViewModel extends ViewModel {
    public LiveData<List<Video>> videos;
    public LiveData<Long> lastUpdateTimes;
    /**
     * PeriodicRefreshTask sets this every 1.5 seconds; only the emission matters, not the value.
     */
    public final MutableLiveData<Boolean> refreshTrigger;
    public final MutableLiveData<Video> videoUpdates;
    public final VideoDao videoDao;
    public final VideoRepository repository;

    public DownloadsViewModel(VideoDao videoDAO, VideoRepository repositoryVideos) {
        super();
        this.videoDao = videoDAO;
        this.repository = repositoryVideos;

        refreshTrigger = new MutableLiveData();
        // switchMap drops the previous query source whenever a new trigger arrives.
        videos = Transformations.switchMap(refreshTrigger, new Function() {
            @Override
            public Object apply(Object o) {
                VideoRepository repository = DownloadsViewModel.this.repository;
                // The query runs on the IO dispatcher, and the live data keeps its block running for
                // the default timeout after it has no observers.
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new GetDownloadsCoroutine(repository, null));
            }
        });

        videoUpdates = new MutableLiveData();
        lastUpdateTimes = Transformations.switchMap(videoUpdates, new Function() {
            @Override
            public Object apply(Object obj) {
                Video video = (Video) obj;
                VideoRepository repository = DownloadsViewModel.this.repository;
                // Uses the same dispatcher and timeout as the download query.
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new UpdateVideoCoroutine(repository, video, null));
            }
        });
    }

    // Status 0 becomes 2, status 1 stays, any other status becomes 0
    public final void toggleDownloadState(Video video) {
        // A download toggled twice goes 0, 2, 0.
        switch (video.status) {
            case 0:
                video.status = 2;
                break;
            case 1:
                break;
            default:
                video.status = 0;
                break;
        }
        // setValue must run on the main thread; the video is pushed even when status 1 is left
        // unchanged.
        videoUpdates.setValue(video);
    }
}

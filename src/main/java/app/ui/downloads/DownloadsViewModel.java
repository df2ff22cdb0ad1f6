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

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

/**
 * The videos list reloads whenever refreshTrigger fires, and lastUpdateTimes emits after each
 * video update that is saved.
 */
public final class DownloadsViewModel extends ViewModel {
    public LiveData<List<Video>> videos;
    public LiveData<Long> lastUpdateTimes;
    public final MutableLiveData<Boolean> refreshTrigger;
    public final MutableLiveData<Video> videoUpdates;
    public final VideoDao videoDao;
    public final VideoRepository repository;

    public DownloadsViewModel(VideoDao videoDAO, VideoRepository repositoryVideos) {
        super();
        Intrinsics.checkNotNullParameter(videoDAO, "videoDAO");
        Intrinsics.checkNotNullParameter(repositoryVideos, "repositoryVideos");
        this.videoDao = videoDAO;
        this.repository = repositoryVideos;

        refreshTrigger = new MutableLiveData();
        // With switchMap, only the load from the latest trigger is observed; the result of an
        // earlier load is dropped.
        LiveData videosSource = Transformations.switchMap(refreshTrigger, new Function() {
            @Override
            public Object apply(Object o) {
                Boolean input = (Boolean) o;
                VideoRepository repository = DownloadsViewModel.this.repository;
                repository.getClass();
                // The query runs on the IO dispatcher, and the live data keeps its block running for
                // the default timeout after it has no observers.
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new GetDownloadsCoroutine(repository, null));
            }
        });
        Intrinsics.checkNotNullExpressionValue(videosSource, "Transformations.switchMap(this) { transform(it) }");
        videos = videosSource;

        videoUpdates = new MutableLiveData();
        LiveData timesSource = Transformations.switchMap(videoUpdates, new Function() {
            @Override
            public Object apply(Object obj) {
                Video video = (Video) obj;
                VideoRepository repository = DownloadsViewModel.this.repository;
                Intrinsics.checkNotNullExpressionValue(video, "it");
                repository.getClass();
                Intrinsics.checkNotNullParameter(video, "video");
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new UpdateVideoCoroutine(repository, video, null));
            }
        });
        Intrinsics.checkNotNullExpressionValue(timesSource, "Transformations.switchMap(this) { transform(it) }");
        lastUpdateTimes = timesSource;
    }

    // Status 0 becomes 2, status 1 stays, any other status becomes 0
    public final void toggleDownloadState(Video video) { Intrinsics.checkNotNullParameter(video, "video");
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
        videoUpdates.setValue(video);
    }
}

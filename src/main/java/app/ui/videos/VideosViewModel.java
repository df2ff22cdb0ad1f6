/*
 * Turns two inputs into background work. Each value set on isRefreshing starts a new list load,
 * and each value set on selectedVideo starts a new delete. Both run as liveData blocks on the IO
 * dispatcher, and the fragment observes them through videos and videoStatus.
 */
package app.ui.videos;

import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.model.Video;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

public final class VideosViewModel extends ViewModel {
    public final VideoRepository repositoryVideos;
    public final MutableLiveData<Boolean> isRefreshing;
    public final MutableLiveData<Video> selectedVideo;
    /**
     * Position of the item being deleted, -1 when none; it is read when the delete switchMap
     * fires, so it must be set before selectedVideo.
     */
    public int selectedPosition;
    public LiveData<List<Video>> videos;
    public LiveData<Integer> videoStatus;

    public VideosViewModel(VideoRepository repositoryVideos) {
        super();
        this.repositoryVideos = repositoryVideos;
        isRefreshing = new MutableLiveData<>();
        selectedVideo = new MutableLiveData<>();
        selectedPosition = -1;
        // setValue dispatches even an unchanged TRUE, so each tick builds a fresh block, and
        // switchMap drops the previous one as its source.
        videos = Transformations.switchMap(isRefreshing, new Function() {
            @Override
            public Object apply(Object value) {
                VideoRepository repository = VideosViewModel.this.repositoryVideos;
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new FinishedVideosBlock(repository, null));
            }
        });
        videoStatus = Transformations.switchMap(selectedVideo, new Function() {
            @Override
            public Object apply(Object value) {
                Video video = (Video) value;
                VideosViewModel owner = VideosViewModel.this;
                VideoRepository repository = owner.repositoryVideos;
                // Captured now, so a later change to selectedPosition does not reach a delete
                // already started.
                int position = owner.selectedPosition;
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new DeleteVideoBlock(repository, video, position, null));
            }
        });
    }
}

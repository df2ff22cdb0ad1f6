/*
 * ViewModel that maps each video set on selectedVideo to a coroutine built from the repository and
 * that video, run on the IO dispatcher. Its Long result is exposed as selectedVideoData. switchMap
 * drops the previous inner LiveData whenever a new video arrives, so only the latest selection's
 * result is observed.
 */
package app.ui.tabs;

import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.model.Video;
import app.ui.videos.InsertVideoCoroutine;
import app.ui.videos.VideoRepository;

import kotlinx.coroutines.Dispatchers;

public final class VideoDetailViewModel extends ViewModel {
    public final VideoRepository repository;
    public final MutableLiveData<Video> selectedVideo = new MutableLiveData<>();
    public LiveData<Long> selectedVideoData;

    public VideoDetailViewModel(VideoRepository videoRepository) {
        this.repository = videoRepository;
        // The inner liveData block runs only while selectedVideoData is observed and is cancelled
        // DEFAULT_TIMEOUT after the last observer leaves; nothing runs until a video is set and
        // someone observes.
        LiveData data = Transformations.switchMap(this.selectedVideo, new Function() {
            @Override
            public Object apply(Object obj) {
                Video video = (Video) obj;
                VideoRepository repository = VideoDetailViewModel.this.repository;
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new InsertVideoCoroutine(repository, video, null));
            }
        });
        this.selectedVideoData = data;
    }
}

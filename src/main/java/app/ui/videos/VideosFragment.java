/*
 * Shows the finished videos in a RecyclerView and keeps reloading them. onViewCreated wires the
 * adapter and observes the view model's list and delete results. It then starts a main-thread
 * RefreshTicker that sets isRefreshing to TRUE every 1.5 seconds, and each of those sets starts a
 * new load. Adapter callbacks come back here: a delete is recorded in the shared view model, and
 * an open starts the player activity.
 */
package app.ui.videos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Video;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.ActivityVideoPlayer;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class VideosFragment extends Fragment implements VideosAdapter.OnVideoActionListener {
    public VideosAdapter adapter;
    public Handler handler;
    public final Lazy viewModel;

    public VideosFragment() {
        ViewModelScopeFactory scopeFactory = new ViewModelScopeFactory(this);
        // Created on first getValue through ViewModelResolver; NONE skips locking, so it must only
        // be read from one thread, here the main thread.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelResolver(this, null, null, scopeFactory, null));
    }

    public final VideosViewModel getViewModel() {
        return (VideosViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        adapter = new VideosAdapter(this);
        View root = getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null
                : root.findViewById(R.id.recycler_view_videos));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // The list's bounds don't depend on adapter content, so adapter changes don't make the
        // RecyclerView lay itself out again.
        recyclerView.setHasFixedSize(true);

        // A new view has asked for no delete yet, so the last delete's index is not applied to it.
        getViewModel().selectedPosition = -1;
        getViewModel().videos.observe(getViewLifecycleOwner(), new VideoListObserver(this));
        getViewModel().videoStatus.observe(getViewLifecycleOwner(), new ItemRemovedObserver(this));

        // Starts the first load at once; the ticker posted next repeats it.
        getViewModel().isRefreshing.setValue(Boolean.TRUE);

        handler = new Handler(Looper.getMainLooper());
        // Runs once as soon as the main looper reaches it, then reposts itself 1500 ms later on
        // each run while handler is non-null.
        handler.post(new RefreshTicker(this));
    }

    @Override
    public void onVideoDelete(int position, Video video) {
        VideosViewModel videosViewModel = getViewModel();
        // Setting selectedVideo fires the delete switchMap, which reads selectedPosition at once, so
        // the position is set first.
        videosViewModel.selectedPosition = position;
        videosViewModel.selectedVideo.setValue(video);
    }

    @Override
    public void onVideoOpen(File file) {
        // The player gets the file only through its absolute path, under the "videoPath" extra.
        Intent intent = new Intent(requireContext(), ActivityVideoPlayer.class);
        intent.putExtra("videoPath", file.getAbsolutePath());
        requireContext().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Handler handler = this.handler;
        if (handler != null) {
            // Runnables sent with post() travel as messages with code 0, so this drops the pending
            // RefreshTicker and ends the cycle.
            handler.removeMessages(0);
        }
    }
}

/*
 * Shows the download list and lets the user toggle or delete each entry. onViewCreated wires an
 * adapter into the RecyclerView, observes the view model's video list and update results, and
 * starts a PeriodicRefreshTask on the main thread that reloads the list every 1.5 seconds. A row
 * click toggles the video's status; the options button opens a popup whose choices
 * VideoMenuItemListener handles.
 */
package app.ui.downloads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.tabs.TabsViewModel;
import app.model.Video;

import com.brarinia.videodownloader.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DownloadsFragment extends Fragment implements DownloadsAdapter.OnItemActionListener {
    public final TabsViewModel mainViewModel;
    public final Lazy viewModel;
    /**
     * Also read by PeriodicRefreshTask to repost itself, so it must exist before the first post.
     */
    public Handler handler;
    public DownloadsAdapter adapter;

    public DownloadsFragment(TabsViewModel mainViewModel) {
        super();
        this.mainViewModel = mainViewModel;
        StoreOwnerProvider ownerProducer = new StoreOwnerProvider(this);
        // The view model is created lazily, without synchronization, in the store of this
        // fragment. It is first used from onViewCreated.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryProvider(this, null, null, ownerProducer, null));
    }

    public final DownloadsViewModel getViewModel() {
        return (DownloadsViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloads, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new adapter for each created view; DownloadsListObserver fills it through this field.
        this.adapter = new DownloadsAdapter(this);

        View root = getView();
        RecyclerView recyclerView = (RecyclerView)(root == null ? null : root.findViewById(R.id.recycler_view_downloads));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
        recyclerView.setHasFixedSize(true);

        getViewModel().videos.observe(getViewLifecycleOwner(), new DownloadsListObserver(this));
        // lastUpdateTimes emits after toggleDownloadState pushes a video for update.
        getViewModel().lastUpdateTimes.observe(getViewLifecycleOwner(), new DownloadRequestObserver(this));
        this.handler = new Handler(Looper.getMainLooper());
        // The first refresh runs on the next main-loop pass, and the task then reposts itself.
        this.handler.post(new PeriodicRefreshTask(this));
    }

    // Stops the periodic refresh
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Handler handler = this.handler;
        if (handler == null) {
            return;
        }
        // Runnables posted through a Handler are messages with what 0, so this drops the pending
        // refresh.
        handler.removeMessages(0);
    }

    @Override
    public void onItemClick(Video video) {
        getViewModel().toggleDownloadState(video);
    }

    @Override
    public void onOptionsClick(Video video, View view) {
        Context context = getContext();
        if (context != null) {
            PopupMenu popupMenu = new PopupMenu(context, view);
            // Status 0 offers the pause entry, any other status the continue entry; both use item
            // id 0, which VideoMenuItemListener treats as a toggle, and delete uses id 1.
            if (video.status == 0) {
                popupMenu.getMenu().add(0, 0, 0, R.string.pause);
            } else {
                popupMenu.getMenu().add(0, 0, 0, R.string.onboarding_button_continue);
            }
            popupMenu.getMenu().add(0, 1, 0, R.string.delete);
            popupMenu.setOnMenuItemClickListener(new VideoMenuItemListener(this, video));
            popupMenu.show();
        }
    }
}

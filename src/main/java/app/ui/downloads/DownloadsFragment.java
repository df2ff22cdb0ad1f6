package app.ui.downloads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.tabs.TabsViewModel;
import app.model.Video;
import app.util.CoroutineUtils;

import com.brarinia.videodownloader.R;

import d.b.h.p0;
import d.m.b.m;

/**
 * Screen listing downloads in progress. It refreshes the list every 1.5 s while it has a handler,
 * and it handles row and menu actions.
 */
public final class DownloadsFragment extends m implements DownloadsAdapter.OnItemActionListener {
    public final TabsViewModel mainViewModel;
    public final f.b_2 viewModel;
    public Handler handler;
    public DownloadsAdapter adapter;

    public DownloadsFragment(TabsViewModel mainViewModel) {
        super();
        f.q.b.i.e(mainViewModel, "mainViewModel");
        this.mainViewModel = mainViewModel;
        StoreOwnerProvider ownerProducer = new StoreOwnerProvider(this);
        // The view model is created lazily, without synchronization, in the store of this
        // fragment. It is first used from j0.
        this.viewModel = CoroutineUtils.lazy(f.c_2.NONE, new ViewModelFactoryProvider(this, null, null, ownerProducer, null));
    }

    public final DownloadsViewModel getViewModel() {
        return (DownloadsViewModel) viewModel.getValue();
    }

    @Override // d.m.b.m
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f.q.b.i.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_downloads, container, false);
    }

    @Override // d.m.b.m
    public void j0(View view, Bundle savedInstanceState) {
        f.q.b.i.e(view, "view");

        this.adapter = new DownloadsAdapter(this);

        View view2 = this.J;
        // The view lookup and the cast assume the layout has the recycler view. A null view here
        // makes the next calls throw.
        RecyclerView recyclerView = (RecyclerView)(view2 == null ? null : view2.findViewById(R.id.recycler_view_downloads));
        recyclerView.setLayoutManager(new LinearLayoutManager(q0(), 1, false));
        recyclerView.setAdapter(this.adapter);

        View view3 = this.J;
        ((RecyclerView)(view3 == null ? null : view3.findViewById(R.id.recycler_view_downloads))).setHasFixedSize(true);

        // The observers are tied to the view lifecycle owner, so they stop when the view is
        // destroyed.
        getViewModel().videos.observe(H(), new DownloadsListObserver(this));
        getViewModel().lastUpdateTimes.observe(H(), new ThrottleObserver(this));
        this.handler = new Handler(Looper.getMainLooper());
        Handler handler = this.handler;
        // The refresh starts at once and then posts itself again; see PeriodicRefreshTask.
        handler.post(new PeriodicRefreshTask(this));
    }

    // Marks the lifecycle call as handled and stops the periodic refresh
    @Override // d.m.b.m
    public void V() {
        this.H = true;
        Handler handler = this.handler;
        if (handler == null) {
            return;
        }
        // Only messages with what equal to 0 are removed.
        handler.removeMessages(0);
    }

    @Override // app.ui.downloads.DownloadsAdapter.OnItemActionListener
    public void onItemClick(Video video) {
        f.q.b.i.e(video, "video");
        getViewModel().toggleDownloadState(video);
    }

    @Override // app.ui.downloads.DownloadsAdapter.OnItemActionListener
    public void onOptionsClick(Video video, View view) {
        f.q.b.i.e(video, "video");
        f.q.b.i.e(view, "view");
        Context context = o();
        if (context != null) {
            p0 popupMenu = new p0(context, view);
            // Status 0 shows Pause and any other status shows Continue. Menu item 0 carries out
            // either choice through toggleDownloadState.
            if (video.status == 0) {
                popupMenu.a.add(0, 0, 0, R.string.pause);
            } else {
                popupMenu.a.add(0, 0, 0, R.string.onboarding_button_continue);
            }
            popupMenu.a.add(0, 1, 0, R.string.delete);
            popupMenu.d = new VideoMenuItemListener(this, video);
            popupMenu.a();
        }
    }
}

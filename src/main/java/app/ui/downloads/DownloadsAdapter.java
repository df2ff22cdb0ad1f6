/*
 * Shows downloads in a RecyclerView as one row per video followed by a single trailing native ad
 * row. Video rows show thumbnail, file name, percentage and sizes, and their clicks go to the
 * OnItemActionListener. The ad row does all its work when its holder is created: it either loads a
 * new ad or binds the one already held. DownloadsListObserver swaps in the items list and then
 * redraws the whole adapter.
 */
package app.ui.downloads;

import android.content.Context;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Video;
import app.util.Extensions;
import app.webview.NativeAdHolder;
import app.webview.NativeAdRenderListener;
import app.webview.ViewVisibilityAdListener;

import b.d.b.d.e.a.jd;
import b.d.b.d.e.a.mt2;
import b.d.b.d.e.a.mu2;
import b.d.b.d.e.a.ng;
import b.d.b.d.e.a.q;
import b.d.b.d.e.a.qu2;
import b.d.b.d.e.a.su2;
import b.d.b.d.e.a.tt2;
import b.d.b.d.e.a.y1;
import b.d.b.d.e.a.z1;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.brarinia.videodownloader.R;

import java.util.ArrayList;

public final class DownloadsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OnItemActionListener listener;
    /**
     * Not final because DownloadsListObserver replaces the list with each emitted one.
     */
    public ArrayList<Video> items;
    /**
     * Set to 1 in the constructor; any view type other than 0 produces the ad holder.
     */
    public final int adViewType;

    public interface OnItemActionListener {
        void onItemClick(Video video);

        void onOptionsClick(Video video, View view);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the ad row, so an empty list still gives a count of 1.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // With 3 videos, positions 0 to 2 are type 0 and position 3 is the ad type.
        if (position < this.items.size()) {
            viewType = 0;
        } else {
            viewType = this.adViewType;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new VideoViewHolder(Extensions.inflate(parent, R.layout.item_downloads, false));
        } else {
            return new AdViewHolder(Extensions.inflate(parent, R.layout.item_videos_native_ad, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        // Ad rows get nothing on bind; their content is set in the holder constructor.
        if (getItemViewType(position) == 0) {
            VideoViewHolder videoHolder = (VideoViewHolder) viewHolder;
            videoHolder.thumbnail.setImageBitmap(this.items.get(position).getThumbnail());
            videoHolder.nameView.setText(this.items.get(position).getFile().getName());
            // Bytes on disk divided by the expected length, as float, times 100: 25 MB of 100 MB
            // gives 25. File.length returns 0 for a missing file, so that case shows 0.
            videoHolder.progressBar.setProgress((int) (((float) this.items.get(position).getFile().length() / this.items.get(position).length) * 100));
            // For example "25 MB / 100 MB": file size on disk against the stored total length.
            videoHolder.statusView.setText(Formatter.formatFileSize(context, this.items.get(position).getFile().length()) + " / " + Formatter.formatFileSize(context, this.items.get(position).length));
            // New listeners on each bind capture the current position, so a recycled holder always
            // acts on the row it now shows.
            videoHolder.itemView.setOnClickListener(new DownloadItemClickListener(this, position));
            videoHolder.optionsButton.setOnClickListener(new DownloadOptionsClickListener(this, position));
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView nameView;
        public final ProgressBar progressBar;
        public final TextView statusView;
        public final ImageView optionsButton;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.download_picture);
            this.nameView = (TextView) view.findViewById(R.id.download_name);
            this.progressBar = (ProgressBar) view.findViewById(R.id.download_progress_bar);
            this.statusView = (TextView) view.findViewById(R.id.download_status);
            this.optionsButton = (ImageView) view.findViewById(R.id.download_options);
        }
    }

    /**
     * Loads or binds a native ad into the layout once per created ad holder.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final View adView;

        public AdViewHolder(View view) {
            super(view);
            adView = view;

            FrameLayout adLayout = (FrameLayout) view.findViewById(R.id.layout_native_ad);
            Context context = view.getContext();
            NativeAdView nativeAdView = (NativeAdView) adLayout.findViewById(R.id.ad_view_native);
            // With no ad held yet, a loader is built and a request issued; otherwise the held ad
            // is bound straight away.
            if (NativeAdHolder.primaryAd == null) {

                int backgroundResource = R.drawable.bg_ad_button_green;

                String adUnitId = context.getString(R.string.admob_ad_unit_id_native);
                b.d.b.d.b.j.j.h(context, "context cannot be null");
                qu2 adManager = su2.a.c;
                jd adListenerHolder = new jd();
                // The builder made here receives both listeners below and then produces the
                // loader.
                q adBuilder = (q)new mu2(adManager, context, adUnitId, adListenerHolder).d(context, false);

                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The render listener receives the ad view, button background and context; a
                    // failure is only logged.
                    adBuilder.g2(new ng(new NativeAdRenderListener(nativeAdView, backgroundResource, context)));
                } catch (RemoteException e2) {
                    b.d.b.d.b.h_2.Y2("Failed to add google native ad listener", e2);
                }

                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The visibility listener receives the outer ad layout.
                    adBuilder.p0(new mt2(new ViewVisibilityAdListener(adLayout, context)));
                } catch (RemoteException e3) {
                    b.d.b.d.b.h_2.Y2("Failed to set AdListener.", e3);
                }

                b.d.b.d.a.e_2 adLoader;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoader = new b.d.b.d.a.e_2(context, adBuilder.a(), tt2.a);
                } catch (RemoteException e4) {
                    b.d.b.d.b.h_2.L2("Failed to build AdLoader.", e4);
                    // If building fails, the failure is logged and a fallback loader is used, so
                    // the request below is still issued.
                    adLoader = new b.d.b.d.a.e_2(context, new y1(new z1()), tt2.a);
                }
                adLoader.a(NativeAdHolder.NativeAdBinder.buildAdRequest());
            } else {
                int backgroundResource = R.drawable.bg_ad_button_green;
                NativeAdHolder.NativeAdBinder.bindAd(nativeAdView, backgroundResource);
                // The layout is shown at once because an ad is already held.
                adLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public DownloadsAdapter(OnItemActionListener onItemClickListener) {
        super();
        this.listener = onItemClickListener;
        this.adViewType = 1;
        this.items = new ArrayList<>();
    }
}

/*
 * Drives a list of video files that mixes three row kinds stored as Item objects: an ad row, text
 * day headers and video rows. The fragment's observers fill and change the item list and then call
 * notifyDataSetChanged; the adapter only reads it to pick view types and bind rows. Video rows get
 * click handlers that carry their position back here and call OnVideoActionListener to open or
 * delete a file. The ad row loads or binds a native ad once, when its holder is created, not on
 * each bind.
 */
package app.ui.videos;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Video;
import app.util.Extensions;
import app.webview.NativeAdHolder;
import app.webview.NativeAdShowListener;
import app.webview.ViewBannerAdListener;

import b.d.b.d.a.e_2;
import b.d.b.d.b.h_2;
import b.d.b.d.b.j.j;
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

import java.io.File;
import java.util.ArrayList;

public final class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OnVideoActionListener listener;
    /**
     * Public and mutable: callers edit it in place, and every row position is an index into it.
     */
    public ArrayList<Item> items;
    /**
     * These type numbers must match those VideoListObserver passes to Item: 1 ad, 2 header, 3
     * video.
     */
    public final int typeAd;
    public final int typeHeader;
    public final int typeVideo;

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final View root;

        public AdViewHolder(View view) {
            super(view);
            root = view;
            View adLayout = (FrameLayout) view.findViewById(R.id.layout_native_ad);
            Context context = view.getContext();
            NativeAdView adView = (NativeAdView) adLayout.findViewById(R.id.ad_view_native);
            // If NativeAdHolder holds no ad yet, a new loader is built for the native ad unit,
            // given a show listener built with the ad view and a listener built with the ad
            // layout, and then sent a request. If an ad is held, it is bound straight into the
            // view and the layout is made visible.
            if (NativeAdHolder.primaryAd == null) {
                String adUnitId = context.getString(R.string.admob_ad_unit_id_native);
                j.h(context, "context cannot be null");
                qu2 client = su2.a.c;
                jd adapterCreator = new jd();
                q builder = (q) new mu2(client, context, adUnitId, adapterCreator).d(context, false);
                NativeAdShowListener showListener = new NativeAdShowListener(adView, R.drawable.bg_ad_button_yellow, context);
                try {
                    // Keeps the RemoteException handler legal for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    builder.g2(new ng(showListener));
                } catch (RemoteException e) {
                    h_2.Y2("Failed to add google native ad listener", e);
                }
                ViewBannerAdListener adListener = new ViewBannerAdListener(adLayout, context);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    builder.p0(new mt2(adListener));
                } catch (RemoteException e) {
                    h_2.Y2("Failed to set AdListener.", e);
                }
                e_2 adLoader;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // If building the loader fails, the error is logged and a loader around a
                    // fallback object is made instead, so the request below still has a loader to
                    // call.
                    adLoader = new e_2(context, builder.a(), tt2.a);
                } catch (RemoteException e) {
                    h_2.L2("Failed to build AdLoader.", e);
                    z1 fallback = new z1();
                    adLoader = new e_2(context, new y1(fallback), tt2.a);
                }
                adLoader.a(NativeAdHolder.NativeAdBinder.buildAdRequest());
            } else {
                NativeAdHolder.NativeAdBinder.bindAd(adView, R.drawable.bg_ad_button_yellow);
                adLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One row of the list: viewType picks the holder, title is used only by headers, and video is
     * used only by video rows, so video stays null for the other rows.
     */
    public static final class Item {
        public Video video;
        public final int viewType;
        public String title;

        public Item(int viewType) {
            this.viewType = viewType;
            this.title = "";
        }

        /**
         * Equality and hash use only viewType, so any two rows of one type compare equal, and
         * object lookups such as indexOf find the first row of that type.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return false;
            }
            return this.viewType == ((Item) obj).viewType;
        }

        @Override
        public int hashCode() {
            return this.viewType;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("Item(viewType=");
            stringBuilder.append(this.viewType);
            stringBuilder.append(')');
            return stringBuilder.toString();
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public HeaderViewHolder(View view) {
            super(view);
            // Header rows must be plain TextViews, as the cast shows; bottom padding is 16 dp,
            // e.g. 40 px at density 2.5, and the text size is 12 sp.
            titleText = (TextView) view;
            titleText.setTextColor(Color.parseColor("#272731"));
            // The padding is scaled by screen density to pixels; setTextSize takes sp itself.
            titleText.setPadding(0, 0, 0, (int) (16 * Resources.getSystem().getDisplayMetrics().density));
            titleText.setTextSize(12);
        }
    }

    public interface OnVideoActionListener {
        void onVideoDelete(int position, Video video);

        void onVideoOpen(File file);
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView duration;
        public final TextView name;
        public final TextView size;
        public final ImageView optionsMenu;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.video_picture);
            duration = (TextView) view.findViewById(R.id.video_duration);
            name = (TextView) view.findViewById(R.id.video_name);
            size = (TextView) view.findViewById(R.id.video_size);
            optionsMenu = (ImageView) view.findViewById(R.id.video_options);
        }
    }

    public VideosAdapter(OnVideoActionListener onItemClickListener) {
        super();
        this.listener = onItemClickListener;
        this.items = new ArrayList<>();
        this.typeAd = 1;
        this.typeHeader = 2;
        this.typeVideo = 3;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        int viewType = this.items.get(position).viewType;
        // Ad rows are not rebound here; their content was set up when the holder was created.
        if (viewType == this.typeHeader) {
            ((HeaderViewHolder) viewHolder).titleText.setText(this.items.get(position).title);
        } else if (viewType == this.typeVideo) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            videoViewHolder.thumbnail.setImageBitmap(this.items.get(position).video.getThumbnail());
            videoViewHolder.duration.setText(this.items.get(position).video.duration);
            videoViewHolder.name.setText(this.items.get(position).video.getFile().getName());
            // Size is the file's current byte length, formatted by Formatter into units such as kB
            // or MB.
            videoViewHolder.size.setText(Formatter.formatFileSize(context, this.items.get(position).video.getFile().length()));
            // The listeners made on each bind capture this position, which stays right only while
            // items are not changed without a notify.
            videoViewHolder.optionsMenu.setOnClickListener(new VideoMenuClickListener(context, this, position));
            videoViewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.typeAd) {
            return new AdViewHolder(Extensions.inflate(parent, R.layout.item_videos_native_ad, false));
        }

        // Header rows are built in code as bare TextViews rather than inflated, matching the cast
        // in HeaderViewHolder.
        if (viewType == this.typeHeader) {
            TextView textView = new TextView(parent.getContext());
            return new HeaderViewHolder(textView);
        }
        // Any type other than 1 or 2 gets the inflated video row.
        return new VideoViewHolder(Extensions.inflate(parent, R.layout.item_videos, false));
    }
}

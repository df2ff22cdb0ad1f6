/*
 * Shows a fixed row of popular-site icons and reports taps by position. Each bind picks a favicon
 * drawable from the row position and attaches a new PopularLinkClickListener, which calls back
 * into this adapter's clickListener, so the receiver decides which site a position means.
 */
package app.home.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Extensions;

import com.brarinia.videodownloader.R;

public final class PopularLinksAdapter extends RecyclerView.Adapter {
    /**
     * Receives the tapped row position; PopularLinkClickListener reads this field and calls it.
     */
    public final OnLinkClickListener clickListener;

    public final class PopularViewHolder extends RecyclerView.ViewHolder {
        public final ImageView favicon;

        public PopularViewHolder(View view) {
            super(view);
            favicon = view.findViewById(R.id.item_link_popular_iv_favicon);
        }
    }

    public interface OnLinkClickListener {
        void onLinkClicked(int position);
    }

    public PopularLinksAdapter(OnLinkClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The list is fixed at three rows, positions 0 to 2, whatever the listener's data.
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PopularViewHolder.
        PopularViewHolder popularViewHolder = (PopularViewHolder) viewHolder;
        int iconRes;
        // Fixed order of the popular sites shown in the list
        switch (position) {
            case 0:
                iconRes = R.drawable.favicon_facebook;
                break;
            case 1:
                iconRes = R.drawable.favicon_instagram;
                break;
            case 2:
                iconRes = R.drawable.favicon_vimeo;
                break;
            default:
                iconRes = R.drawable.favicon_dailymotion;
                break;
        }
        popularViewHolder.favicon.setImageResource(iconRes);
        // A fresh listener on each bind keeps the position current when a recycled row is bound
        // again.
        popularViewHolder.itemView.setOnClickListener(new PopularLinkClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularViewHolder(Extensions.inflate(parent, R.layout.item_link_popular, false));
    }
}

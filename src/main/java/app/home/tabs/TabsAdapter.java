/*
 * Shows the open tabs as cards and routes user actions on them to one TabActionListener. Binding
 * fills each card from the Tab list and attaches select and remove click handlers carrying the row
 * position. A swipe reported through TabTouchListener goes to the same remove callback. The
 * adapter keeps the caller's list itself rather than a copy, so the caller changes it and then
 * notifies the adapter.
 */
package app.home.tabs;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Tab;
import app.ui.tabs.TabTouchListener;
import app.ui.tabs.TabTouchStateCallback;
import app.util.Extensions;

import com.brarinia.videodownloader.R;

import java.util.List;

public final class TabsAdapter extends RecyclerView.Adapter implements TabTouchListener {
    public final TabActionListener clickListener;
    /**
     * Read on every bind and on each select click; its size is the row count.
     */
    public final List<Tab> tabs;
    /**
     * Shown as the card background for a tab on about:blank, in place of a page preview.
     */
    public final Bitmap defaultBitmap;

    public final class TabViewHolder extends RecyclerView.ViewHolder implements TabTouchStateCallback {
        public final View root;
        public final ImageView backgroundImage;
        public final ImageView faviconImage;
        public final TextView titleText;
        public final ImageView removeButton;

        public TabViewHolder(View view) {
            super(view);
            root = view;
            backgroundImage = view.findViewById(R.id.item_tab_iv_bcg);
            faviconImage = view.findViewById(R.id.item_tab_iv_favicon);
            titleText = view.findViewById(R.id.item_tab_tv_title);
            removeButton = view.findViewById(R.id.item_tab_iv_remove);
            // Outline clipping exists only from API 21, so older devices show the image unclipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                backgroundImage.setClipToOutline(true);
            }
        }

        /**
         * Both touch-state hooks are empty, so the card gets no visual change from them.
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }

    public interface TabActionListener {
        void onTabRemove(int position);

        void onTabClick(int position, Tab tab);
    }

    public TabsAdapter(TabActionListener clickListener, List<Tab> tabs, Bitmap defaultBitmap) {
        super();
        this.clickListener = clickListener;
        this.tabs = tabs;
        this.defaultBitmap = defaultBitmap;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
        tabViewHolder.itemView.setOnClickListener(new TabSelectListener(this, position));
        // A blank tab is always drawn as the home card, with the default bitmap, launcher icon and
        // home title, whatever its preview, favicon or title hold.
        if ("about:blank".equals(tabs.get(position).url)) {
            tabViewHolder.backgroundImage.setImageBitmap(defaultBitmap);
            tabViewHolder.faviconImage.setImageResource(R.mipmap.ic_launcher);
            tabViewHolder.titleText.setText(R.string.home);
        } else {
            Bitmap preview = tabs.get(position).getPreview();
            if (preview == null) {
                // Resource id 0 clears the image, so a recycled card does not keep another tab's
                // preview.
                tabViewHolder.backgroundImage.setImageResource(0);
            } else {
                tabViewHolder.backgroundImage.setImageBitmap(tabs.get(position).getPreview());
            }
            if (tabs.get(position).getFavicon() == null) {
                tabViewHolder.faviconImage.setImageResource(R.mipmap.ic_launcher);
            } else {
                tabViewHolder.faviconImage.setImageBitmap(tabs.get(position).getFavicon());
            }
            // An empty title falls back to the home string too.
            if (!(tabs.get(position).title.length() == 0)) {
                tabViewHolder.titleText.setText(tabs.get(position).title);
            } else {
                tabViewHolder.titleText.setText(R.string.home);
            }
        }
        tabViewHolder.removeButton.setOnClickListener(new TabRemoveListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(Extensions.inflate(parent, R.layout.item_tab, false));
    }

    @Override
    public boolean onMoved(int fromPosition, int toPosition) {
        // Returning false means drag moves are not applied, so this adapter never reorders the
        // list.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
        // A swipe removes like the remove button, but with the position given by the swipe
        // callback rather than one captured at bind.
        clickListener.onTabRemove(position);
    }
}

/*
 * ItemTouchHelper callback for the tab list that works out the allowed drag and swipe directions
 * from the layout manager, fades an item out as it is swiped, and passes moves and swipes on to a
 * TabTouchListener. View holders that implement TabTouchStateCallback are told when a touch
 * interaction picks them up and when it ends. Drag and swipe can each be turned on or off through
 * the constructor flags.
 */
package app.ui.tabs;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class TabSwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Receives the moves and swipes; the tab screens pass their TabsAdapter here.
     */
    public final TabTouchListener adapter;
    public final boolean dragEnabled;
    public final boolean swipeEnabled;

    // Drag and swipe directions follow the orientation of the list
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int flags;
        // Grid layouts get one fixed set of flags whatever the orientation.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            flags = 983055;
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Swipe starts out as up and down and is changed only for a vertical list.
            int swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int dragFlags;
            if (layoutManager != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                } else {
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
            } else {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            // The packing follows ItemTouchHelper's flag layout, one byte per action state: drag
            // directions at bit 16, swipe directions at bit 8, and both together at bit 0 for the
            // idle state. For a vertical list the result allows up and down dragging and sideways
            // swiping; for a horizontal list it is the reverse.
            flags = dragFlags << 16 | ((swipeFlags | dragFlags) << 0 | swipeFlags << 8);
        }
        return flags;
    }

    // While swiping, the item fades out with its distance
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
            boolean isCurrentlyActive) {
        // Custom drawing applies only while swiping; other states use the default
        // drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                    // Alpha drops linearly with the swipe distance: with an item 400 pixels wide
                    // and dX of 100, alpha is 1 - 100/400 = 0.75, and at a full-width swipe it
                    // reaches 0.
                    float alpha = 1.0F - Math.abs(dX) / viewHolder.itemView.getWidth();
                    viewHolder.itemView.setAlpha(alpha);
                    viewHolder.itemView.setTranslationX(dX);
                } else {
                    // A horizontal list is swiped vertically, so the height and dY are used
                    // instead of the width and dX.
                    float alpha = 1.0F - Math.abs(dY) / viewHolder.itemView.getHeight();
                    viewHolder.itemView.setAlpha(alpha);
                    viewHolder.itemView.setTranslationY(dY);
                }
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public TabSwipeCallback(TabTouchListener adapter, boolean dragEnabled, boolean swipeEnabled) {
        this.adapter = adapter;
        this.dragEnabled = dragEnabled;
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The alpha is reset to 1 because RecyclerView reuses view holders, and one left faded by
        // a swipe would otherwise stay partly transparent when shown again.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof TabTouchStateCallback) {
            ((TabTouchStateCallback) viewHolder).onItemClear();
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items only move among holders of the same view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // True is returned whatever onMoved reports, so ItemTouchHelper treats the move as done.
        adapter.onMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A state of 0 means the interaction ended; that case goes through clearView() instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof TabTouchStateCallback) {
            ((TabTouchStateCallback) viewHolder).onItemSelected();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position is read here, when the swipe has just finished, and passed along
        // together with the holder.
        adapter.onSwiped(viewHolder, viewHolder.getAdapterPosition());
    }
}

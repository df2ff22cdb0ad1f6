package app.ui.tabs;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receiver for tab list gestures from TabSwipeCallback: onMoved gets the from and to adapter
 * positions, and onSwiped gets the swiped holder and its position.
 */
public interface TabTouchListener {
    boolean onMoved(int fromPosition, int toPosition);

    void onSwiped(RecyclerView.ViewHolder viewHolder, int position);
}

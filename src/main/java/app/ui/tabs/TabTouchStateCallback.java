package app.ui.tabs;

/**
 * Implemented by view holders that want to hear when a drag or swipe picks them up
 * (onItemSelected) and when it ends (onItemClear).
 */
public interface TabTouchStateCallback {
    void onItemClear();

    void onItemSelected();
}

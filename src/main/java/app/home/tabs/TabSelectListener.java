/*
 * Click handler for a whole tab row that passes its bind-time position and the tab looked up at
 * that index when the click happens.
 */
package app.home.tabs;

import android.view.View;

public final class TabSelectListener implements View.OnClickListener {
    public final TabsAdapter adapter;
    public final int position;

    public TabSelectListener(TabsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.clickListener.onTabClick(position, adapter.tabs.get(position));
    }
}

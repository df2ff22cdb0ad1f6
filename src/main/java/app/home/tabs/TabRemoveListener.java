/*
 * Click handler for a tab's remove button: it holds the position from bind time and asks the
 * adapter's listener to remove that tab.
 */
package app.home.tabs;

import android.view.View;

public final class TabRemoveListener implements View.OnClickListener {
    public final TabsAdapter adapter;
    public final int position;

    public TabRemoveListener(TabsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.clickListener.onTabRemove(position);
    }
}

/*
 * Click handler for one popular-link row: it keeps the row position given at bind time and passes
 * only that number to the adapter's listener.
 */
package app.home.tabs;

import android.view.View;

public final class PopularLinkClickListener implements View.OnClickListener {
    public final PopularLinksAdapter adapter;
    public final int position;

    public PopularLinkClickListener(PopularLinksAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.clickListener.onLinkClicked(position);
    }
}

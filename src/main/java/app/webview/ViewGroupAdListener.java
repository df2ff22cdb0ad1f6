package app.webview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes container VISIBLE on f() and GONE on d(error), so a failed ad takes no layout space.
 */
public final class ViewGroupAdListener extends b.d.b.d.a.c_2 {
    public final ViewGroup container;

    public ViewGroupAdListener(ViewGroup container) {
        super();
        this.container = container;
    }

    @Override
    public void d(b.d.b.d.a.m error) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void f() {
        container.setVisibility(View.VISIBLE);
    }
}

package app.di;

import app.main.tabs.TabsViewModel;
import app.ui.tabs.TabsDaoHolder;

import f.q.a.p;
import f.q.b.j;
import f.q.b.n;

/**
 * Builds TabsViewModel from TabsDaoHolder; it is registered as Single rather than as a view model.
 */
public final class SingleServiceFactory extends j implements p {
    public static final SingleServiceFactory INSTANCE = new SingleServiceFactory();

    @Override
    public Object h(Object receiver, Object parameters) {
        h.a.c.n.a scope = (h.a.c.n.a) receiver;
        h.a.c.k.a params = (h.a.c.k.a) parameters;
        f.q.b.i.e(scope, "$this$single");
        f.q.b.i.e(params, "it");
        return new TabsViewModel((TabsDaoHolder) scope.a(n.a(TabsDaoHolder.class), null, null));
    }

    public SingleServiceFactory() {
        super(2);
    }
}

package app.di;

import app.data.TabDao;
import app.ui.tabs.TabsDaoHolder;

import f.q.a.p;
import f.q.b.j;
import f.q.b.n;

/**
 * Single-definition factory: resolves the TabDao and wraps it in one TabsDaoHolder.
 */
public final class SingleInstanceFactory extends j implements p {
    public static final SingleInstanceFactory INSTANCE = new SingleInstanceFactory();

    @Override
    public Object h(Object receiver, Object parameters) {
        h.a.c.n.a scope = (h.a.c.n.a) receiver;
        h.a.c.k.a params = (h.a.c.k.a) parameters;
        // Both arguments are null-checked; the messages name the receiver and the lambda
        // parameter.
        f.q.b.i.e(scope, "$this$single");
        f.q.b.i.e(params, "it");
        TabDao tabsDao = (TabDao) scope.a(n.a(TabDao.class), null, null);
        return new TabsDaoHolder(tabsDao);
    }

    public SingleInstanceFactory() {
        super(2);
    }
}

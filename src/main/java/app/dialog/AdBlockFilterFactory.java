package app.dialog;

import app.util.CoroutineUtils;

public final class AdBlockFilterFactory extends f.q.b.j implements f.q.a.p {
    public static final AdBlockFilterFactory INSTANCE = new AdBlockFilterFactory();

    public AdBlockFilterFactory() {
        super(2);
    }

    @Override
    public Object h(Object scope, Object parameters) {
        h.a.c.n.a scope2 = (h.a.c.n.a) scope;
        return new AdBlockUtil(CoroutineUtils.androidContext(scope2));
    }
}

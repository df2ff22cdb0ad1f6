package app.dialog;

import app.common.CoroutineUtils;

public final class AdBlockFilterFactory extends f.q.b.j implements f.q.a.p {
    public static final AdBlockFilterFactory INSTANCE = new AdBlockFilterFactory();

    public AdBlockFilterFactory() {
        super(2);
    }

    @Override
    public Object h(Object scope, Object parameters) {
        h.a.c.n.a scope2 = (h.a.c.n.a) scope;
        return new AdBlockUtil(CoroutineUtils.getContext(scope2));
    }
}

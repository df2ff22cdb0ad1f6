package app.dialog;

import app.util.CoroutineUtils;

public final class AdBlockModuleDefinition extends f.q.b.j implements f.q.a.l {
    public static final AdBlockModuleDefinition INSTANCE = new AdBlockModuleDefinition();

    public AdBlockModuleDefinition() {
        super(1);
    }

    // Registers AdBlockUtil as a single instance.
    @Override
    public Object i(Object module) {
        h.a.c.j.a aVar = (h.a.c.j.a) module;
        AdBlockFilterFactory factory = AdBlockFilterFactory.INSTANCE;
        h.a.c.f.c_2 options = aVar.a(false, false);
        h.a.c.l.a qualifier = aVar.a;
        f.m.d_2 qualifiers = f.m.d_2.a_4;
        // With one shared instance, AdBlockUtil's constructor, and so its list-loading thread,
        // runs only when first created.
        h.a.c.f.a definition = new h.a.c.f.a<>(qualifier, f.q.b.n.a(AdBlockUtil.class), null, factory, h.a.c.f.b_2.Single, qualifiers, options, null, 128);
        CoroutineUtils.addDefinition(aVar.d, definition);
        return f.k.a;
    }
}

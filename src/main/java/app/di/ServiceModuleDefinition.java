package app.di;

import app.ui.tabs.TabsDaoHolder;
import app.ui.videos.VideoRepository;
import app.util.CoroutineUtils;

import f.k;
import f.q.a.l;
import f.q.b.j;
import f.q.b.n;

/** Registers the tab holder and the video repository as singletons. */
public final class ServiceModuleDefinition extends j implements l {
    public static final ServiceModuleDefinition INSTANCE = new ServiceModuleDefinition();

    public ServiceModuleDefinition() {
        super(1);
    }

    @Override
    public Object i(Object receiver) {
        h.a.c.j.a module = (h.a.c.j.a) receiver;
        f.q.b.i.e(module, "$this$module");

        SingleInstanceFactory tabsFactory = SingleInstanceFactory.INSTANCE;
        // Each definition gets its own options object, so flags set on one do not affect the
        // other.
        h.a.c.f.c_2 tabsOptions = module.a(false, false);
        h.a.c.l.a tabsQualifier = module.a;
        f.m.d_2 emptyList = f.m.d_2.a_4;
        f.t.b_2 tabsClass = n.a(TabsDaoHolder.class);
        h.a.c.f.b_2 singleKind = h.a.c.f.b_2.Single;
        // Single kind means one shared TabsDaoHolder for the whole container.
        h.a.c.f.a tabsDefinition = new h.a.c.f.a<>(tabsQualifier, tabsClass, null, tabsFactory, singleKind, emptyList, tabsOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, tabsDefinition);

        RepositorySingleFactory repositoryFactory = RepositorySingleFactory.INSTANCE;
        h.a.c.f.c_2 repositoryOptions = module.a(false, false);
        h.a.c.l.a repositoryQualifier = module.a;
        f.t.b_2 repositoryClass = n.a(VideoRepository.class);
        // The repository reuses the Single kind and the empty list from the tabs definition above.
        h.a.c.f.a repositoryDefinition = new h.a.c.f.a<>(repositoryQualifier, repositoryClass, null, repositoryFactory, singleKind, emptyList, repositoryOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, repositoryDefinition);

        return k.a;
    }
}

package app.di;

import app.ui.downloads.DownloadsViewModel;
import app.main.tabs.TabsViewModel;
import app.ui.tabs.VideoDetailViewModel;
import app.ui.videos.VideosViewModel;
import app.util.CoroutineUtils;

import f.k;
import f.q.a.l;
import f.q.b.j;
import f.q.b.n;

/**
 * Registers the three screen view models as factories and TabsViewModel as a singleton.
 */
public final class ViewModelModuleDefinition extends j implements l {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override
    public Object i(Object receiver) {
        h.a.c.j.a module = (h.a.c.j.a) receiver;
        f.q.b.i.e(module, "$this$module");

        //detail
        ViewModelFactoryLambda vmDe = ViewModelFactoryLambda.INSTANCE;
        h.a.c.f.c_2 detailOptions = module.a(false, false);
        h.a.c.l.a detailQualifier = module.a;
        f.m.d_2 emptyList = f.m.d_2.a_4;
        f.t.b_2 detailClass = n.a(VideoDetailViewModel.class);
        // Factory kind gives a new instance per request, while setIsViewModel ties each definition
        // to view-model lifecycles.
        h.a.c.f.b_2 factoryKind = h.a.c.f.b_2.Factory;
        h.a.c.f.a detailDefinition = new h.a.c.f.a<>(detailQualifier, detailClass, null, vmDe, factoryKind, emptyList, detailOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, detailDefinition);
        // The flag is set after addDefinition, on the same definition object.
        CoroutineUtils.setIsViewModel(detailDefinition);

        //video
        PlaybackViewModelFactory vm = PlaybackViewModelFactory.INSTANCE;
        h.a.c.f.c_2 videosOptions = module.a(false, false);
        h.a.c.l.a videosQualifier = module.a;
        f.t.b_2 videosClass = n.a(VideosViewModel.class);
        h.a.c.f.a videosDefinition = new h.a.c.f.a<>(videosQualifier, videosClass, null, vm, factoryKind, emptyList, videosOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, videosDefinition);
        CoroutineUtils.setIsViewModel(videosDefinition);

        //download
        DownloadViewModelFactory vmDown = DownloadViewModelFactory.INSTANCE;
        h.a.c.f.c_2 downloadsOptions = module.a(false, false);
        h.a.c.l.a downloadsQualifier = module.a;
        f.t.b_2 downloadsClass = n.a(DownloadsViewModel.class);
        h.a.c.f.a downloadsDefinition = new h.a.c.f.a<>(downloadsQualifier, downloadsClass, null, vmDown, factoryKind, emptyList, downloadsOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, downloadsDefinition);
        CoroutineUtils.setIsViewModel(downloadsDefinition);

        //tabs
        SingleServiceFactory vmTabs = SingleServiceFactory.INSTANCE;
        h.a.c.f.c_2 tabsOptions = module.a(false, false);
        h.a.c.l.a tabsQualifier = module.a;
        f.t.b_2 tabsClass = n.a(TabsViewModel.class);
        // The tabs entry uses Single and skips setIsViewModel, so one TabsViewModel is shared
        // across all screens.
        h.a.c.f.b_2 singleKind = h.a.c.f.b_2.Single;
        h.a.c.f.a tabsDefinition = new h.a.c.f.a<>(tabsQualifier, tabsClass, null, vmTabs, singleKind, emptyList, tabsOptions, null, 128);
        CoroutineUtils.addDefinition(module.d, tabsDefinition);

        return k.a;
    }
}

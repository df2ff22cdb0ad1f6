/*
 * Registers four view model definitions in a Koin module's root scope, each built by its matching
 * factory object. Detail, videos and downloads use Kind.Factory and are flagged as view models,
 * while tabs uses Kind.Single and gets no such flag. Every definition has default options, no
 * qualifier and no secondary types. Each factory resolves its own dependencies when it is invoked,
 * so the order of registration here does not matter.
 */
package app.di;

import app.ui.downloads.DownloadsViewModel;
import app.main.tabs.TabsViewModel;
import app.ui.tabs.VideoDetailViewModel;
import app.ui.videos.VideosViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.module.ModuleKt;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

public final class ViewModelModuleDefinition extends Lambda implements Function1 {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        //detail
        VideoDetailViewModelFactory detailFactory = VideoDetailViewModelFactory.INSTANCE;
        // makeOptions(false, false) leaves override and created-at-start off, so no view model is
        // built until it is requested.
        Options detailOptions = module.makeOptions(false, false);
        Qualifier detailQualifier = module.getRootScope();
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass detailClass = Reflection.getOrCreateKotlinClass(VideoDetailViewModel.class);
        // Kind.Factory runs the factory on every resolution, giving a new instance each time;
        // detail, videos and downloads all reuse this kind.
        Kind factoryKind = Kind.Factory;
        BeanDefinition detailDefinition = new BeanDefinition<>(detailQualifier, detailClass, null, detailFactory, factoryKind, emptyList, detailOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), detailDefinition);
        // setIsViewModel adds the view-model flag to the definition's properties, which Koin's
        // Android view-model support reads. It acts on the same object already added to the set,
        // so calling it after addDefinition still takes effect.
        ModuleExtKt.setIsViewModel(detailDefinition);

        //video
        VideosViewModelFactory videosFactory = VideosViewModelFactory.INSTANCE;
        Options videosOptions = module.makeOptions(false, false);
        Qualifier videosQualifier = module.getRootScope();
        KClass videosClass = Reflection.getOrCreateKotlinClass(VideosViewModel.class);
        BeanDefinition videosDefinition = new BeanDefinition<>(videosQualifier, videosClass, null, videosFactory, factoryKind, emptyList, videosOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), videosDefinition);
        // Same steps as the detail definition, with VideosViewModelFactory as the builder.
        ModuleExtKt.setIsViewModel(videosDefinition);

        //download
        DownloadsViewModelFactory downloadsFactory = DownloadsViewModelFactory.INSTANCE;
        Options downloadsOptions = module.makeOptions(false, false);
        Qualifier downloadsQualifier = module.getRootScope();
        KClass downloadsClass = Reflection.getOrCreateKotlinClass(DownloadsViewModel.class);
        BeanDefinition downloadsDefinition = new BeanDefinition<>(downloadsQualifier, downloadsClass, null, downloadsFactory, factoryKind, emptyList, downloadsOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), downloadsDefinition);
        // Same steps again for DownloadsViewModel, which the container resolves with two
        // dependencies, VideoDao and VideoRepository.
        ModuleExtKt.setIsViewModel(downloadsDefinition);

        //tabs
        TabsViewModelFactory tabsFactory = TabsViewModelFactory.INSTANCE;
        Options tabsOptions = module.makeOptions(false, false);
        Qualifier tabsQualifier = module.getRootScope();
        KClass tabsClass = Reflection.getOrCreateKotlinClass(TabsViewModel.class);
        // Tabs switches to Kind.Single: the container builds one TabsViewModel and returns it to
        // every request.
        Kind singleKind = Kind.Single;
        BeanDefinition tabsDefinition = new BeanDefinition<>(tabsQualifier, tabsClass, null, tabsFactory, singleKind, emptyList, tabsOptions, new Properties());
        // Added without a setIsViewModel call, unlike the three definitions above.
        ModuleKt.addDefinition(module.getDefinitions(), tabsDefinition);

        // Returning Unit satisfies Function1; the module's content is the four definitions added
        // above.
        return Unit.INSTANCE;
    }
}

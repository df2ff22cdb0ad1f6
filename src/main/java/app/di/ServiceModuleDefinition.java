/*
 * Fills a Koin module with two root-scope definitions, each pairing a factory object with the type
 * it produces. For each one it makes default options and builds a BeanDefinition with no qualifier
 * and no secondary types. It then adds the definition to the module's set.
 */
package app.di;

import app.ui.tabs.TabsDaoHolder;
import app.ui.videos.VideoRepository;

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

/** Registers the tab holder and the video repository as singletons. */
public final class ServiceModuleDefinition extends Lambda implements Function1 {
    public static final ServiceModuleDefinition INSTANCE = new ServiceModuleDefinition();

    public ServiceModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        TabsDaoHolderFactory tabsFactory = TabsDaoHolderFactory.INSTANCE;
        // makeOptions(false, false) leaves both override and created-at-start off, so neither
        // singleton is built until it is first requested.
        Options tabsOptions = module.makeOptions(false, false);
        // The root scope qualifier places the definition in the container's root scope, not in a
        // named scope.
        Qualifier tabsQualifier = module.getRootScope();
        // An empty secondary-type list means each bean is found only by its own class.
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass tabsClass = Reflection.getOrCreateKotlinClass(TabsDaoHolder.class);
        Kind singleKind = Kind.Single;
        // Kind.Single makes the container call TabsDaoHolderFactory once and hand that instance to
        // every later request.
        BeanDefinition tabsDefinition = new BeanDefinition<>(tabsQualifier, tabsClass, null, tabsFactory, singleKind, emptyList, tabsOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), tabsDefinition);

        VideoRepositoryFactory repositoryFactory = VideoRepositoryFactory.INSTANCE;
        Options repositoryOptions = module.makeOptions(false, false);
        Qualifier repositoryQualifier = module.getRootScope();
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(VideoRepository.class);
        // Also a singleton, so every view model asking for VideoRepository gets the same instance,
        // and through it the same VideoDao.
        BeanDefinition repositoryDefinition = new BeanDefinition<>(repositoryQualifier, repositoryClass, null, repositoryFactory, singleKind, emptyList, repositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), repositoryDefinition);

        return Unit.INSTANCE;
    }
}

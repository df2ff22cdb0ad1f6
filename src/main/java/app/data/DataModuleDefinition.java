/*
 * Fills a Koin module with three singleton definitions: the Room AppDatabase, built by
 * DatabaseProvider, and the video and tab DAOs, built by VideoDaoProvider and TabDaoProvider. Each
 * definition is bound in the root scope with no qualifier and no extra bound types. Koin calls a
 * provider only on the first request for its type and reuses that one instance afterwards. The DAO
 * providers fetch AppDatabase from the same scope, so all three share one database.
 */
package app.data;

import com.brarinia.videodownloader.data.AppDatabase;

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

public final class DataModuleDefinition extends Lambda implements Function1 {
    public static final DataModuleDefinition INSTANCE = new DataModuleDefinition();

    public DataModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // Koin passes the module being configured as the receiver; a null receiver throws here
        // before any definition is added.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        // With both flags false, the definition neither overrides an existing one nor is created
        // when Koin starts.
        Options databaseOptions = module.makeOptions(false, false);
        Qualifier databaseQualifier = module.getRootScope();
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass databaseClass = Reflection.getOrCreateKotlinClass(AppDatabase.class);
        // One Kind.Single value serves all three definitions, so each type resolves to a single
        // shared instance.
        Kind kind = Kind.Single;
        BeanDefinition databaseDefinition = new BeanDefinition<>(databaseQualifier, databaseClass, null, databaseProvider, kind, emptyList, databaseOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), databaseDefinition);
        VideoDaoProvider videoDaoProvider = VideoDaoProvider.INSTANCE;
        Options videoDaoOptions = module.makeOptions(false, false);
        Qualifier videoDaoQualifier = module.getRootScope();
        KClass videoDaoClass = Reflection.getOrCreateKotlinClass(VideoDao.class);
        BeanDefinition videoDaoDefinition = new BeanDefinition<>(videoDaoQualifier, videoDaoClass, null, videoDaoProvider, kind, emptyList, videoDaoOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), videoDaoDefinition);
        TabDaoProvider tabDaoProvider = TabDaoProvider.INSTANCE;
        Options tabDaoOptions = module.makeOptions(false, false);
        Qualifier tabDaoQualifier = module.getRootScope();
        KClass tabDaoClass = Reflection.getOrCreateKotlinClass(TabDao.class);
        BeanDefinition tabDaoDefinition = new BeanDefinition<>(tabDaoQualifier, tabDaoClass, null, tabDaoProvider, kind, emptyList, tabDaoOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), tabDaoDefinition);
        return Unit.INSTANCE;
    }
}

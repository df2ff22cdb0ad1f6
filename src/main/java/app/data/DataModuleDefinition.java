package app.data;

import com.brarinia.videodownloader.data.AppDatabase;

import app.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DataModuleDefinition extends Lambda implements Function1 {
    public static final DataModuleDefinition INSTANCE = new DataModuleDefinition();

    public DataModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        h.a.c.j.a module = (h.a.c.j.a) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        h.a.c.f.c_2 options = module.a(false, false);
        h.a.c.l.a qualifier = module.a;
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass databaseClass = Reflection.getOrCreateKotlinClass(AppDatabase.class);
        h.a.c.f.b_2 kind = h.a.c.f.b_2.Single;
        h.a.c.f.a databaseDefinition = new h.a.c.f.a<>(qualifier, databaseClass, null, databaseProvider, kind, emptyList, options, null, 128);
        CoroutineUtils.addDefinition(module.d, databaseDefinition);
        VideoDaoProvider videoDaoProvider = VideoDaoProvider.INSTANCE;
        h.a.c.f.c_2 options2 = module.a(false, false);
        h.a.c.l.a qualifier2 = module.a;
        KClass videoDaoClass = Reflection.getOrCreateKotlinClass(VideoDao.class);
        h.a.c.f.a videoDaoDefinition = new h.a.c.f.a<>(qualifier2, videoDaoClass, null, videoDaoProvider, kind, emptyList, options2, null, 128);
        CoroutineUtils.addDefinition(module.d, videoDaoDefinition);
        TabDaoProvider tabDaoProvider = TabDaoProvider.INSTANCE;
        h.a.c.f.c_2 options3 = module.a(false, false);
        h.a.c.l.a qualifier3 = module.a;
        KClass tabDaoClass = Reflection.getOrCreateKotlinClass(TabDao.class);
        h.a.c.f.a tabDaoDefinition = new h.a.c.f.a<>(qualifier3, tabDaoClass, null, tabDaoProvider, kind, emptyList, options3, null, 128);
        CoroutineUtils.addDefinition(module.d, tabDaoDefinition);
        return Unit.INSTANCE;
    }
}

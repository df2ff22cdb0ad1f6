package app.data;

import com.brarinia.videodownloader.data.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TabDaoProvider extends Lambda implements Function2 {
    public static final TabDaoProvider INSTANCE = new TabDaoProvider();

    public TabDaoProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        h.a.c.n.a scope = (h.a.c.n.a) scopeArg;
        h.a.c.k.a parameters = (h.a.c.k.a) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        AppDatabase appDatabase = (AppDatabase) scope.a(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        h.a.c.j.a dataModule = DataModule.module;
        Intrinsics.checkNotNullParameter(appDatabase, "db");
        return appDatabase.getTabDao();
    }
}

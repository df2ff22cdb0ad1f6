package app.data;

import com.brarinia.videodownloader.data.AppDatabase;

import app.util.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DatabaseProvider extends Lambda implements Function2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        h.a.c.n.a scope = (h.a.c.n.a) scopeArg;
        h.a.c.k.a parameters = (h.a.c.k.a) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        d.s.g_2.a builder = d.r.a.k(CoroutineUtils.androidContext(scope), AppDatabase.class, "database");
        builder.j = false;
        builder.k = true;
        return (AppDatabase) builder.b();
    }
}

/*
 * Koin creator for the tab DAO singleton: it resolves the shared AppDatabase from the same scope,
 * which builds the database on first use, and returns that database's TabDao.
 */
package app.data;

import com.brarinia.videodownloader.data.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TabDaoProvider extends Lambda implements Function2 {
    public static final TabDaoProvider INSTANCE = new TabDaoProvider();

    public TabDaoProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        DefinitionParameters parameters = (DefinitionParameters) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // With no qualifier and no parameters, this is the one AppDatabase single defined in the
        // data module.
        AppDatabase appDatabase = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        // A null database throws here rather than at getTabDao.
        Intrinsics.checkNotNullParameter(appDatabase, "db");
        return appDatabase.getTabDao();
    }
}

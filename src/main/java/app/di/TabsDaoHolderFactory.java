/*
 * Koin definition function that resolves a TabDao from the calling scope and wraps it in a new
 * TabsDaoHolder. ServiceModuleDefinition registers it as a singleton, so it runs at most once per
 * container.
 */
package app.di;

import app.data.TabDao;
import app.ui.tabs.TabsDaoHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TabsDaoHolderFactory extends Lambda implements Function2 {
    public static final TabsDaoHolderFactory INSTANCE = new TabsDaoHolderFactory();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookup fails if no TabDao definition is loaded, and the holder keeps whatever
        // instance the scope returns.
        TabDao tabsDao = (TabDao) scope.get(Reflection.getOrCreateKotlinClass(TabDao.class), null, null);
        return new TabsDaoHolder(tabsDao);
    }

    public TabsDaoHolderFactory() {
        super(2);
    }
}

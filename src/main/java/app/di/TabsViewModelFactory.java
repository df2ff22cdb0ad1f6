/*
 * Koin definition function that builds a TabsViewModel around the TabsDaoHolder resolved from the
 * calling scope.
 */
package app.di;

import app.main.tabs.TabsViewModel;
import app.ui.tabs.TabsDaoHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TabsViewModelFactory extends Lambda implements Function2 {
    public static final TabsViewModelFactory INSTANCE = new TabsViewModelFactory();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // ViewModelModuleDefinition registers this with Kind.Single, so the TabsViewModel built
        // here is reused, and the holder inside it is also a singleton.
        return new TabsViewModel((TabsDaoHolder) scope.get(Reflection.getOrCreateKotlinClass(TabsDaoHolder.class), null, null));
    }

    public TabsViewModelFactory() {
        super(2);
    }
}

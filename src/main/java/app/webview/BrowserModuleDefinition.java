/*
 * Adds one definition to a Koin module: CustomWebView, built by LocalViewModelFactory in the root
 * scope, with no qualifier and no extra bound types.
 */
package app.webview;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.module.ModuleKt;

public final class BrowserModuleDefinition extends Lambda implements Function1 {
    public static final BrowserModuleDefinition INSTANCE = new BrowserModuleDefinition();

    public BrowserModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // A null module receiver throws here before anything is added.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        LocalViewModelFactory localViewModelFactory = LocalViewModelFactory.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier qualifier = module.getRootScope();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Kind.Factory, unlike the data singletons, makes Koin call the creator on every request,
        // so each caller gets its own CustomWebView rather than a shared one.
        BeanDefinition definition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(CustomWebView.class), null, localViewModelFactory, Kind.Factory, emptyList, options, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition);
        return Unit.INSTANCE;
    }
}

/*
 * Koin definition that, on each invoke, casts the first argument to Scope and returns a new
 * CustomWebView built from the Android context registered in Koin.
 */
package app.webview;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

// Koin factory definition that builds a CustomWebView from the Android context.
public final class LocalViewModelFactory extends Lambda implements Function2 {
    public static final LocalViewModelFactory INSTANCE = new LocalViewModelFactory();

    @Override
    public Object invoke(Object scope, Object parameters) {
        Scope factoryScope = (Scope) scope;
        return new CustomWebView(ModuleExtKt.androidContext(factoryScope));
    }

    public LocalViewModelFactory() {
        // Arity 2 matches Koin's (scope, parameters) definition shape.
        super(2);
    }
}

/*
 * Koin definition lambda that builds an AdBlockUtil from the Android context held by the scope it
 * receives; the second argument, the definition parameters, is ignored.
 */
package app.dialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class AdBlockFilterFactory extends Lambda implements Function2 {
    public static final AdBlockFilterFactory INSTANCE = new AdBlockFilterFactory();

    public AdBlockFilterFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        Scope scope2 = (Scope) scope;
        return new AdBlockUtil(ModuleExtKt.androidContext(scope2));
    }
}

/*
 * Koin creator for the NoOpService singleton: it checks that Koin passed a scope and parameters,
 * then returns a new empty NoOpService, which Koin keeps and reuses.
 */
package app.data;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NoOpServiceProvider extends Lambda implements Function2 {
    public static final NoOpServiceProvider INSTANCE = new NoOpServiceProvider();

    public NoOpServiceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        DefinitionParameters parameters = (DefinitionParameters) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The parameters are never read, and the instance carries no state.
        return new NoOpService();
    }
}

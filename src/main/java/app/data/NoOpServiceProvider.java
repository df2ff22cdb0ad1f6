package app.data;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpServiceProvider extends Lambda implements Function2 {
    public static final NoOpServiceProvider INSTANCE = new NoOpServiceProvider();

    public NoOpServiceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        h.a.c.n.a scope = (h.a.c.n.a) scopeArg;
        h.a.c.k.a parameters = (h.a.c.k.a) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new NoOpService();
    }
}

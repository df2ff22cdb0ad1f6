// Stands for three library statics a published build moved into this class: l = Koin's
// startKoin$default (koin-core 2.2.3), h = a checkNotNull, m = kotlin.concurrent.thread$default.
// The int mask marks the arguments that take their default value.
package b.d.b.d.b.j;

import java.util.Objects;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.core.context.KoinContext;

public final class j {
    private j() {
    }

    /** startKoin(koinContext = GlobalContext, appDeclaration), the declaration getting the KoinApplication as h.a.c.b_2 */
    @SuppressWarnings("unchecked")
    public static KoinApplication l(Object koinContext, Function1 appDeclaration, int mask) {
        return GlobalContextExtKt.startKoin((mask & 1) != 0 ? GlobalContext.INSTANCE : (KoinContext) koinContext, koinApplication -> {
            appDeclaration.invoke(new h.a.c.b_2(koinApplication));
            return Unit.INSTANCE;
        });
    }

    /** checkNotNull(reference, errorMessage) */
    public static <T> T h(T reference, Object errorMessage) {
        return Objects.requireNonNull(reference, String.valueOf(errorMessage));
    }

    /** thread(start = true, isDaemon = false, contextClassLoader = null, name = null, priority = -1, block) */
    @SuppressWarnings("unchecked")
    public static Thread m(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, Function0 block, int mask) {
        return ThreadsKt.thread((mask & 1) != 0 || start, (mask & 2) == 0 && isDaemon,
                (mask & 4) != 0 ? null : contextClassLoader, (mask & 8) != 0 ? null : name,
                (mask & 16) != 0 ? -1 : priority, block);
    }
}

// Stands for org.koin.core.scope.Scope (Koin 2.2.3): holds the real scope; a(...) = get(clazz, qualifier, parameters).
package h.a.c.n;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

public final class a {
    public final Scope real;

    public a(Scope real) {
        this.real = real;
    }

    /** Scope.get(clazz, qualifier, parameters) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object a(KClass clazz, h.a.c.l.a qualifier, Function0 parameters) {
        return real.get(clazz, qualifier == null ? null : qualifier.real, parameters);
    }
}

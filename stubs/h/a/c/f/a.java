// Stands for org.koin.core.definition.BeanDefinition (Koin 2.2.3): the constructor builds the real
// definition (field real), whose definition function hands Koin's Scope and DefinitionParameters to
// the app's function as h.a.c.n.a and h.a.c.k.a.
package h.a.c.f;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Properties;

public final class a<T> {
    public final BeanDefinition<T> real;

    /** BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes, options, properties); mask 128 = default properties */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public a(h.a.c.l.a scopeQualifier, KClass primaryType, h.a.c.l.a qualifier, Function2 definition, b_2 kind,
             List secondaryTypes, c_2 options, Properties properties, int mask) {
        this.real = new BeanDefinition<T>(scopeQualifier.real,
                primaryType instanceof f.t.b_2 ? ((f.t.b_2) primaryType).a : primaryType,
                qualifier == null ? null : qualifier.real,
                (scope, parameters) -> (T) definition.invoke(new h.a.c.n.a(scope), new h.a.c.k.a(parameters)),
                kind.real, secondaryTypes, options.real, (mask & 128) != 0 ? new Properties() : properties);
    }
}

// Stands for org.koin.core.module.Module (Koin 2.2.3): holds the real module (field real); a = its
// rootScope, d = its definitions, a(override, createdAtStart) = makeOptions.
package h.a.c.j;

import java.util.HashSet;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;

public final class a {
    public final Module real;
    public final h.a.c.l.a a;
    public final HashSet<BeanDefinition<?>> d;

    public a(Module real) {
        this.real = real;
        this.a = new h.a.c.l.a(real.getRootScope());
        this.d = real.getDefinitions();
    }

    /** Module.makeOptions(override, createdAtStart) */
    public h.a.c.f.c_2 a(boolean override, boolean createdAtStart) {
        return new h.a.c.f.c_2(real.makeOptions(override, createdAtStart));
    }
}

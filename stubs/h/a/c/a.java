// Stands for org.koin.core.Koin (Koin 2.2.3): holds the real container (field real); a = its
// _scopeRegistry, b = its _logger; static b(koin, modules, createEagerInstances, mask) =
// Koin.loadModules$default.
package h.a.c;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.koin.core.Koin;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.ScopeDefinition;

public final class a {
    public final Koin real;
    public final Registry a;
    public final h.a.c.i.c_2 b;

    public a(Koin real) {
        this.real = real;
        this.a = new Registry(real.getScopeRegistry());
        this.b = new h.a.c.i.c_2(real.getLogger());
    }

    /** Koin.loadModules(modules, createEagerInstances = false) with the app's modules handed on as the real ones */
    public static void b(a koin, List<h.a.c.j.a> modules, boolean createEagerInstances, int mask) {
        List<Module> realModules = new ArrayList<>();
        for (h.a.c.j.a module : modules) {
            realModules.add(module.real);
        }
        koin.real.loadModules(realModules, (mask & 2) == 0 && createEagerInstances);
    }

    /** Stands for org.koin.core.registry.ScopeRegistry: a = _scopeDefinitions, read live. */
    public static final class Registry {
        public final Map<String, h.a.c.n.b_2> a;

        Registry(final ScopeRegistry registry) {
            this.a = new AbstractMap<String, h.a.c.n.b_2>() {
                @Override
                public Set<Entry<String, h.a.c.n.b_2>> entrySet() {
                    Set<Entry<String, h.a.c.n.b_2>> entries = new LinkedHashSet<>();
                    for (Map.Entry<String, ScopeDefinition> entry : registry.getScopeDefinitions().entrySet()) {
                        entries.add(new SimpleEntry<>(entry.getKey(), new h.a.c.n.b_2(entry.getValue())));
                    }
                    return entries;
                }
            };
        }
    }
}

// Stands for org.koin.core.scope.ScopeDefinition (Koin 2.2.3): field c = its definitions.
package h.a.c.n;

import java.util.HashSet;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.scope.ScopeDefinition;

public final class b_2 {
    public final HashSet<BeanDefinition<?>> c;

    public b_2(ScopeDefinition real) {
        this.c = real.getDefinitions();
    }
}

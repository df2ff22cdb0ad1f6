// Stands for org.koin.core.parameter.DefinitionParameters (Koin 2.2.3); the app's definitions read
// no parameters, so it holds none.
package h.a.c.k;

import org.koin.core.parameter.DefinitionParameters;

public final class a {
    public a(DefinitionParameters real) {
    }
}

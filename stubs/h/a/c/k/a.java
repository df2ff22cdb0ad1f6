// Stands for org.koin.core.parameter.DefinitionParameters (Koin 2.2.3): holds the real parameters.
package h.a.c.k;

import org.koin.core.parameter.DefinitionParameters;

public final class a {
    public final DefinitionParameters real;

    public a(DefinitionParameters real) {
        this.real = real;
    }
}

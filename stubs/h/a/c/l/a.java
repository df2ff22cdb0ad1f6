// Stands for org.koin.core.qualifier.Qualifier (Koin 2.2.3): holds the real qualifier.
package h.a.c.l;

import org.koin.core.qualifier.Qualifier;

public final class a {
    public final Qualifier real;

    public a(Qualifier real) {
        this.real = real;
    }
}

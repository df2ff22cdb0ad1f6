// Stands for org.koin.core.definition.Kind (Koin 2.2.3): field real = the real kind.
package h.a.c.f;

import org.koin.core.definition.Kind;

public enum b_2 {
    Single(Kind.Single),
    Factory(Kind.Factory);

    public final Kind real;

    b_2(Kind real) {
        this.real = real;
    }
}

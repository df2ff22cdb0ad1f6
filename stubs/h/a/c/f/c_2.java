// Stands for org.koin.core.definition.Options (Koin 2.2.3): holds the real options.
package h.a.c.f;

import org.koin.core.definition.Options;

public final class c_2 {
    public final Options real;

    public c_2(Options real) {
        this.real = real;
    }
}

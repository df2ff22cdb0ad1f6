// Stands for org.koin.core.KoinApplication (Koin 2.2.3): holds the real one (field real); a_4 = its koin.
package h.a.c;

import org.koin.core.KoinApplication;

public final class b_2 {
    public final KoinApplication real;
    public final a a_4;

    public b_2(KoinApplication real) {
        this.real = real;
        this.a_4 = new a(real.getKoin());
    }
}

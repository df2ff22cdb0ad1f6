// Stands for org.koin.core.KoinApplication (Koin 2.2.3): a_4 = its koin.
package h.a.c;

import org.koin.core.KoinApplication;

public final class b_2 {
    public final a a_4;

    public b_2(KoinApplication real) {
        this.a_4 = new a(real.getKoin());
    }
}

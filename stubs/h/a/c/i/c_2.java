// Stands for org.koin.core.logger.Logger (Koin 2.2.3): c = isAt, b = log.
package h.a.c.i;

import org.koin.core.logger.Logger;

public final class c_2 {
    public final Logger real;

    public c_2(Logger real) {
        this.real = real;
    }

    /** Logger.isAt(level) */
    public boolean c(b_2 level) {
        return real.isAt(level.real);
    }

    /** Logger.log(level, msg) */
    public void b(b_2 level, String msg) {
        real.log(level.real, msg);
    }
}

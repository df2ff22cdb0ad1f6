// Stands for org.koin.core.logger.Level (Koin 2.2.3): field real = the real level.
package h.a.c.i;

import org.koin.core.logger.Level;

public enum b_2 {
    INFO(Level.INFO);

    public final Level real;

    b_2(Level real) {
        this.real = real;
    }
}

// Stands for androidx.arch.core.util.Function.
package d.c.a.c;

import androidx.arch.core.util.Function;

public interface a<I, O> extends Function<I, O> {
}

// Stands for kotlin.jvm.functions.Function1 (Kotlin stdlib): i(p1) = invoke(p1).
package f.q.a;

import kotlin.jvm.functions.Function1;

public interface l extends Function1 {
    Object i(Object p1);

    @Override
    default Object invoke(Object p1) {
        return i(p1);
    }
}

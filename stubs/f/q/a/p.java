// Stands for kotlin.jvm.functions.Function2 (Kotlin stdlib): h(p1, p2) = invoke(p1, p2).
package f.q.a;

import kotlin.jvm.functions.Function2;

public interface p extends Function2 {
    Object h(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return h(p1, p2);
    }
}

// Stands for kotlin.jvm.functions.Function0 (Kotlin stdlib): b() = invoke().
package f.q.a;

import kotlin.jvm.functions.Function0;

public interface a extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}

// Stands for kotlin.collections.CollectionsKt (Kotlin stdlib): c = listOf(vararg).
package f.m;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class b_2 {
    private b_2() {
    }

    /** CollectionsKt.listOf(vararg elements) */
    public static <T> List<T> c(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}

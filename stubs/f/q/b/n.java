// Stands for kotlin.jvm.internal.Reflection (Kotlin stdlib): n.a = getOrCreateKotlinClass.
package f.q.b;

import kotlin.jvm.internal.Reflection;

public final class n {
    private n() {
    }

    /** Reflection.getOrCreateKotlinClass */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static f.t.b_2 a(Class javaClass) {
        return new f.t.b_2(Reflection.getOrCreateKotlinClass(javaClass));
    }
}

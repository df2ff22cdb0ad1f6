// Stands for kotlin.LazyThreadSafetyMode (Kotlin stdlib): the constant the code names.
package f;

import kotlin.LazyThreadSafetyMode;

public final class c_2 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private c_2() {
    }
}

// Stands for kotlin.Unit (Kotlin stdlib): k.a = Unit.INSTANCE.
package f;

import kotlin.Unit;

public final class k {
    public static final Unit a = Unit.INSTANCE;

    private k() {
    }
}

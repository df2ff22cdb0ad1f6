// Stands for kotlinx.coroutines.Dispatchers: g0.a = the object itself, g0.c = Dispatchers.IO.
package g.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class g0 {
    public static final g0 a = new g0();
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private g0() {
    }
}

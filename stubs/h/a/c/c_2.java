// Stands for the lambda { loadModules(modules) } that KoinApplication.modules(list) (Koin 2.2.3)
// hands to measureDuration.
package h.a.c;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class c_2 extends Lambda<Unit> implements Function0<Unit> {
    public final b_2 a;
    public final List<h.a.c.j.a> b;

    public c_2(b_2 koinApplication, List<h.a.c.j.a> modules) {
        super(0);
        this.a = koinApplication;
        this.b = modules;
    }

    @Override
    public Unit invoke() {
        h.a.c.a.b(a.a_4, b, false, 2);
        return Unit.INSTANCE;
    }
}

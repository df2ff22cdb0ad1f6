// Stands for kotlin.jvm.internal.Lambda (Kotlin stdlib): the base of compiled lambdas.
package f.q.b;

import kotlin.jvm.internal.Lambda;

public abstract class j extends Lambda {
    public j(int arity) {
        super(arity);
    }
}

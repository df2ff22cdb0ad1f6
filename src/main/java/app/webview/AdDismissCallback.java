/*
 * Subclass of b.d.b.d.a.l that runs the given callback whenever a() is called;
 * InterstitialLoadCallback attaches one to each ad it receives.
 */
package app.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdDismissCallback extends b.d.b.d.a.l {
    public final Function0<Unit> callback;

    public AdDismissCallback(Function0<Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void a() {
        callback.invoke();
    }
}

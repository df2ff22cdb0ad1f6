package app.ui.tabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin function reference that calls showMessageDownloadStarted on the bound fragment.
 */
public final class ShowDownloadStartedCallback extends FunctionReferenceImpl implements Function0<Unit> {
    public ShowDownloadStartedCallback(TabsFragment tabsFragment) { super(0, tabsFragment, TabsFragment.class, "showMessageDownloadStarted", "showMessageDownloadStarted()V", 0); }

    @Override
    public Unit invoke() {
        ((TabsFragment) receiver).showMessageDownloadStarted();
        return Unit.INSTANCE;
    }
}

/*
 * Wraps one TabsFragment as a Function0, so callers typed against Kotlin function values can
 * trigger the snackbar without knowing the fragment.
 */
package app.ui.tabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin function reference that calls showDownloadStartedSnackbar on the bound fragment.
 */
public final class ShowDownloadStartedCallback extends FunctionReferenceImpl implements Function0 {
    /**
     * The super arguments (arity 0, receiver, owner, name, signature) decide equality and
     * reflective description of this reference.
     */
    public ShowDownloadStartedCallback(TabsFragment tabsFragment) { super(0, tabsFragment, TabsFragment.class, "showDownloadStartedSnackbar", "showDownloadStartedSnackbar()V", 0); }

    @Override
    public Unit invoke() {
        ((TabsFragment) receiver).showDownloadStartedSnackbar();
        // Returns Unit.INSTANCE because Function0 must produce a value even for a void target.
        return Unit.INSTANCE;
    }
}

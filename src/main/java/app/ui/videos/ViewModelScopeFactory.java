/*
 * Gives Koin the fragment's own ViewModelStore wrapped in a ViewModelOwner, so the view model is
 * scoped to the fragment rather than to its activity.
 */
package app.ui.videos;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelScopeFactory extends Lambda implements Function0 {
    public final Fragment owner;

    public ViewModelScopeFactory(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Fragment storeOwner = owner;
        // Read at invoke time, when the lazy view model is first requested; getViewModelStore
        // throws if the fragment is detached.
        ViewModelStore store = storeOwner.getViewModelStore();
        return new ViewModelOwner(store, storeOwner);
    }
}

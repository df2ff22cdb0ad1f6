// Stands for org.koin.androidx.viewmodel.ViewModelOwner (koin-androidx-viewmodel 2.2.3): holds the real one.
package h.a.b.a;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class a {
    public final ViewModelOwner real;

    public a(ViewModelStore store, SavedStateRegistryOwner stateRegistry) {
        this.real = new ViewModelOwner(store, stateRegistry);
    }
}

package app.ui.downloads;

import d.m.b.m;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the fragment and its own ViewModelStore, so the view model is scoped to this fragment
 * rather than to the activity.
 */
public final class StoreOwnerProvider extends f.q.b.j implements f.q.a.a {
    public final m fragment;

    public StoreOwnerProvider(m fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public h.a.b.a.a b() {

        m fragment = this.fragment;
        f.q.b.i.e(fragment, "storeOwner");
        ViewModelStore viewModelStore = fragment.k();
        f.q.b.i.d(viewModelStore, "storeOwner.viewModelStore");
        return new h.a.b.a.a(viewModelStore, fragment);
    }
}

package com.brarinia.videodownloader.ui.tabs;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import f.q.a.a;
import f.q.b.i;
import f.q.b.j;

/**
 * Supplies the store wrapper for this activity each time b() is called.
 */
public final class ViewModelStoreFactory extends j implements a {
    public final ComponentActivity activity;

    public ViewModelStoreFactory(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object b() {
        ComponentActivity componentActivity = this.activity;
        i.e(componentActivity, "storeOwner");
        // This reads the activity's view model store, so the method must run after the activity is
        // attached and not inside the constructor.
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        i.d(viewModelStore, "storeOwner.viewModelStore");
        return new h.a.b.a.a(viewModelStore, componentActivity);
    }
}

package com.brarinia.videodownloader.ui.tabs;

import androidx.activity.ComponentActivity;

import app.main.tabs.TabsViewModel;

import app.util.CoroutineUtils;

import f.q.a.a;
import f.q.b.j;
import f.q.b.n;

/**
 * Resolves TabsViewModel for the activity. Qualifier, state and parameters are accepted but always
 * passed on as null.
 */
public final class ViewModelResolver extends j implements a {
    public final a storeFactory;
    public final ComponentActivity activity;

    /**
     * Only the activity and owner are kept; the owner is used as the store factory.
     */
    public ViewModelResolver(ComponentActivity componentActivity, h.a.c.l.a qualifier, a state, a owner, a parameters) {
        super(0);
        this.activity = componentActivity;
        this.storeFactory = owner;
    }

    @Override
    public Object b() {
        return CoroutineUtils.resolveViewModel(this.activity, null, null, this.storeFactory, n.a(TabsViewModel.class), null);
    }
}

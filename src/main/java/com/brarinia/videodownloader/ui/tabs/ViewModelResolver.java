/*
 * Function that the Lazy in ActivityTabs calls on first access. It gets the TabsViewModel from
 * Koin for the stored activity, using the owner function to find the ViewModelStore, and passes
 * null for the qualifier, state and parameters.
 */
package com.brarinia.videodownloader.ui.tabs;

import androidx.activity.ComponentActivity;

import app.main.tabs.TabsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

public final class ViewModelResolver extends Lambda implements Function0 {
    public final Function0 storeFactory;
    public final ComponentActivity activity;

    public ViewModelResolver(ComponentActivity componentActivity, Qualifier qualifier, Function0 state, Function0 owner, Function0 parameters) {
        super(0);
        this.activity = componentActivity;
        this.storeFactory = owner;
    }

    @Override
    public Object invoke() {
        return ActivityExtKt.getViewModel(this.activity, null, null, this.storeFactory, Reflection.getOrCreateKotlinClass(TabsViewModel.class), null);
    }
}

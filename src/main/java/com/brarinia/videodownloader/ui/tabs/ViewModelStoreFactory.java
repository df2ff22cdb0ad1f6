/*
 * Function that Koin calls to get the owner of a view model. It reads the activity's
 * ViewModelStore and wraps it, together with the activity, in a ViewModelOwner. The checks throw
 * if the activity or its store is null, so that failure surfaces here rather than later inside
 * Koin.
 */
package com.brarinia.videodownloader.ui.tabs;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelStoreFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreFactory(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        Intrinsics.checkNotNullParameter(componentActivity, "storeOwner");
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, componentActivity);
    }
}

/*
 * Lazy initializer for VideosFragment's view model: invoking it asks Koin for a VideosViewModel
 * held in the store that ownerProducer supplies, creating it on the first request.
 */
package app.ui.videos;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

public final class ViewModelResolver extends Lambda implements Function0 {
    public final Fragment owner;
    public final Function0 ownerProducer;

    public ViewModelResolver(Fragment owner, Qualifier qualifier, Function0 state,
                             Function0 ownerProducer, Function0 parameters) {
        // Arity 0 marks this Lambda as a function taking no arguments.
        super(0);
        this.owner = owner;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return FragmentExtKt.getViewModel(owner, null, null, ownerProducer,
                Reflection.getOrCreateKotlinClass(VideosViewModel.class), null);
    }
}

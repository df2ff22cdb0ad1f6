package app.ui.downloads;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

/**
 * Resolves the DownloadsViewModel through Koin, using the store from storeProducer. The
 * qualifier, parameters and extras arguments are accepted but ignored.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 storeProducer;

    public ViewModelFactoryProvider(Fragment fragment, Qualifier qualifier, Function0 parameters, Function0 storeProducer, Function0 extrasProducer) {
        super(0);
        this.fragment = fragment;
        this.storeProducer = storeProducer;
    }

    @Override
    public final Object invoke() { return FragmentExtKt.getViewModel(this.fragment, null, null, this.storeProducer, Reflection.getOrCreateKotlinClass(DownloadsViewModel.class), null); }
}

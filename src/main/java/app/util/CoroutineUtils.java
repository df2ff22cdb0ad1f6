package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

/**
 * The app's small helpers around Koin, Kotlin and Android views, each a thin call into the
 * library function named beside it.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** org.koin.dsl.module(createdAtStart, override, moduleDeclaration); callers pass the default flags, so the mask changes nothing */
    @SuppressWarnings("unchecked")
    public static h.a.c.j.a module(boolean createdAtStart, boolean override, Function1 moduleDeclaration, int mask) {
        h.a.c.j.a module = new h.a.c.j.a(new Module(createdAtStart, override));
        moduleDeclaration.invoke(module);
        return module;
    }

    /** Koin's HashSet<BeanDefinition>.addDefinition(definition) */
    public static void addDefinition(HashSet<BeanDefinition<?>> definitions, h.a.c.f.a definition) {
        ModuleKt.addDefinition(definitions, definition.real);
    }

    /** koin-androidx-viewmodel's BeanDefinition.setIsViewModel() */
    public static void setIsViewModel(h.a.c.f.a definition) {
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(definition.real);
    }

    /** koin-android's Scope.androidContext() */
    public static Context androidContext(h.a.c.n.a scope) {
        return ModuleExtKt.androidContext(scope.real);
    }

    /** kotlin listOf(element) */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /**
     * Koin's measureDuration(code), in ms. Timed here with System.nanoTime: Koin 2.2.3's own
     * MeasureKt was built against Kotlin 1.4's kotlin.time and fails to link with this stdlib.
     */
    public static double measureDuration(Function0 code) {
        long start = System.nanoTime();
        code.invoke();
        return (System.nanoTime() - start) / 1000000.0;
    }

    /** kotlin Iterable.collectionSizeOrDefault(default) */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** kotlin lazy(mode, initializer) */
    @SuppressWarnings("unchecked")
    public static f.b_2 lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        final Lazy lazy = LazyKt.lazy(mode, initializer);
        return new f.b_2() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** koin-androidx-viewmodel's Fragment.getViewModel(qualifier, state, owner, clazz, parameters); owner gives an h.a.b.a.a */
    @SuppressWarnings("unchecked")
    public static Object resolveViewModel(Fragment fragment, Qualifier qualifier, Function0 state, Function0 owner,
                                          KClass clazz, Function0 parameters) {
        return FragmentExtKt.getViewModel(fragment, qualifier, state, () -> ((h.a.b.a.a) owner.invoke()).real, clazz, parameters);
    }

    /** koin-androidx-viewmodel's ComponentActivity.getViewModel(qualifier, state, owner, clazz, parameters); owner gives an h.a.b.a.a */
    @SuppressWarnings("unchecked")
    public static Object resolveViewModel(ComponentActivity activity, Qualifier qualifier, Function0 state, Function0 owner,
                                          KClass clazz, Function0 parameters) {
        return ActivityExtKt.getViewModel(activity, qualifier, state, () -> ((h.a.b.a.a) owner.invoke()).real, clazz, parameters);
    }

    /** ViewGroup.inflate(layoutRes, attachToRoot = false); callers pass the default, so the mask changes nothing */
    public static View inflate(ViewGroup parent, int layoutRes, boolean attachToRoot, int mask) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
    }

    /** androidx.core View.isVisible = visible (GONE when false) */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

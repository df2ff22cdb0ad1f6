package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The app's small helpers around Koin, Kotlin and Android views.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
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

    /** ViewGroup.inflate(layoutRes, attachToRoot = false); callers pass the default, so the mask changes nothing */
    public static View inflate(ViewGroup parent, int layoutRes, boolean attachToRoot, int mask) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
    }

    /** androidx.core View.isVisible = visible (GONE when false) */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

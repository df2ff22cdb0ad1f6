package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * The app's small helpers around Koin and Android views.
 */
public final class Extensions {
    private Extensions() {
    }

    /**
     * Koin's measureDuration(code), in ms. Timed here with System.nanoTime: Koin 2.2.3's own
     * MeasureKt was built against Kotlin 1.4's kotlin.time and fails to link with this stdlib.
     */
    public static double measureDuration(Function0 code) {
        // nanoTime is monotonic, so wall-clock changes cannot skew the result. Example: 2500000 ns
        // gives 2.5 ms.
        long start = System.nanoTime();
        code.invoke();
        return (System.nanoTime() - start) / 1000000.0;
    }

    /** ViewGroup.inflate(layoutRes, attachToRoot) */
    public static View inflate(ViewGroup parent, int layoutRes, boolean attachToRoot) {
        // The parent still supplies the layout params when attachToRoot is false.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
    }
}

// Stands for an R8 merge of static library helpers: p0 = androidx.lifecycle.Transformations.switchMap,
// M = androidx.lifecycle liveData(context, timeoutInMs, block) (mask bit 2: the default timeout),
// q0 = androidx.core.graphics.drawable.toBitmap(width, height, config) (mask bit 4: the default config, null).
package d.i.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.arch.core.util.Function;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;
import androidx.lifecycle.Transformations;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class h_2 {
    public static <X, Y> LiveData<Y> p0(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        return Transformations.switchMap(source, switchMapFunction);
    }

    public static <T> LiveData<T> M(CoroutineContext context, long timeoutInMs,
            Function2<? super LiveDataScope<T>, ? super Continuation<? super Unit>, ?> block, int mask) {
        return CoroutineLiveDataKt.liveData(context, (mask & 2) != 0 ? CoroutineLiveDataKt.DEFAULT_TIMEOUT : timeoutInMs, block);
    }

    public static Bitmap q0(Drawable drawable, int width, int height, Bitmap.Config config, int mask) {
        return DrawableKt.toBitmap(drawable, width, height, (mask & 4) != 0 ? null : config);
    }
}

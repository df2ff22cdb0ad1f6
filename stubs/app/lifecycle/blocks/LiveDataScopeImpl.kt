// Stands for androidx.lifecycle.LiveDataScopeImpl, internal to lifecycle-livedata-ktx: the scope a liveData
// block emits through; values go to the block's LiveData on the main thread.
package app.lifecycle.blocks

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class LiveDataScopeImpl<T>(private val target: MediatorLiveData<T>, context: CoroutineContext) : LiveDataScope<T> {
    private val coroutineContext = context + Dispatchers.Main.immediate

    override val latestValue: T?
        get() = target.value

    /**
     * Unlike androidx, whose emit first detaches any source added by emitSource, this stub only
     * sets the value, so that source keeps writing.
     */
    override suspend fun emit(value: T) = withContext(coroutineContext) {
        target.value = value
    }

    override suspend fun emitSource(source: LiveData<T>): DisposableHandle = withContext(coroutineContext) {
        target.addSource(source) { target.value = it }
        object : DisposableHandle {
            override fun dispose() {
                CoroutineScope(Dispatchers.Main.immediate).launch { target.removeSource(source) }
            }
        }
    }
}

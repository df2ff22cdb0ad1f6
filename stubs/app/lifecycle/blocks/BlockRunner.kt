// Stands for androidx.lifecycle.BlockRunner, internal to lifecycle-livedata-ktx (its copy under this
// package is named by the unused app/lifecycle/blocks files), with the names R8 gave its members:
// a = runningJob, c = liveData (the CoroutineLiveData, a MediatorLiveData), d = block, e = timeoutInMs,
// g = onDone; LiveData.e() = hasActiveObservers.
package app.lifecycle.blocks

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.Job

class BlockRunner<T>(
    @JvmField val c: MediatorLiveData<T>,
    @JvmField val d: suspend LiveDataScope<T>.() -> Unit,
    @JvmField val e: Long,
    @JvmField val g: () -> Unit
) {
    @JvmField
    var a: Job? = null
}

fun LiveData<*>.e(): Boolean = hasActiveObservers()

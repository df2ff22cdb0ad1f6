// Stands for androidx.lifecycle.BlockRunner, internal to lifecycle-livedata-ktx (its copy under this
// package is named by the unused app/lifecycle/blocks files): the members those files read, liveData
// being the CoroutineLiveData, a MediatorLiveData.
package app.lifecycle.blocks

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.Job

/**
 * Lacks androidx's maybeRun and cancel.
 */
class BlockRunner<T>(
    @JvmField val liveData: MediatorLiveData<T>,
    @JvmField val block: suspend LiveDataScope<T>.() -> Unit,
    @JvmField val timeoutInMs: Long,
    @JvmField val onDone: () -> Unit
) {
    @JvmField
    var runningJob: Job? = null
}

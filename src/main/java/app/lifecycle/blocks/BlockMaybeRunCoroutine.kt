package app.lifecycle.blocks

import app.lifecycle.blocks.BlockRunner
import app.lifecycle.blocks.LiveDataScopeImpl
import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> BlockMaybeRunCoroutine(runner: BlockRunner<T>, scopeInternal: CoroutineScope) {
    // The scope merges runner.liveData with the caller's context before runner.block receives it.
    val scope = LiveDataScopeImpl(runner.liveData, scopeInternal.coroutineContext)
    runner.block(scope)
    runner.onDone()
}

package app.lifecycle.blocks

import app.lifecycle.blocks.BlockRunner
import app.lifecycle.blocks.u
import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> BlockMaybeRunCoroutine(runner: BlockRunner<T>, scopeInternal: CoroutineScope) {
    // The scope merges runner.c with the caller's context before runner.d receives it.
    val scope = u(runner.c, scopeInternal.coroutineContext)
    runner.d(scope)
    runner.g()
}

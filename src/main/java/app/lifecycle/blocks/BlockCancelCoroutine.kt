package app.lifecycle.blocks

import app.lifecycle.blocks.BlockRunner
import kotlinx.coroutines.delay

internal suspend fun <T> BlockCancelCoroutine(
    runner: BlockRunner<T>
) {
    // Waits runner.e milliseconds first, cancelling only if the check still fails.
    delay(runner.e)
    // check if no one is listening
    if (!runner.c.e()) {
        runner.a?.cancel()
        runner.a = null
    }
}

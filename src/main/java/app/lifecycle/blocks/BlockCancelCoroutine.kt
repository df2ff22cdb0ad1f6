package app.lifecycle.blocks

import app.lifecycle.blocks.BlockRunner
import kotlinx.coroutines.delay

internal suspend fun <T> BlockCancelCoroutine(
    runner: BlockRunner<T>
) {
    // Waits runner.timeoutInMs milliseconds first, cancelling only if the check still fails.
    delay(runner.timeoutInMs)
    // check if no one is listening
    if (!runner.liveData.hasActiveObservers()) {
        runner.runningJob?.cancel()
        runner.runningJob = null
    }
}

/*
 * Updates a stored video through its DAO, then emits the current epoch milliseconds to a LiveData
 * scope, so each completed update yields a new value.
 */
package app.ui.videos

import androidx.lifecycle.LiveDataScope
import app.model.Video
import kotlin.coroutines.Continuation

internal suspend fun updateVideo(repository: VideoRepository, item: Video, scope: LiveDataScope<Long>) {
    repository.videoDao.update(item)
    // The time is read after update returns; two updates in the same millisecond emit equal times.
    val time = System.currentTimeMillis()
    scope.emit(time)
}

/** The `liveData(Dispatchers.IO) { updateVideo(repository, item, this) }` block of DownloadsViewModel.lastUpdateTimes. */
class UpdateVideoCoroutine(private val repository: VideoRepository, private val item: Video, completion: Continuation<*>?) :
    suspend (LiveDataScope<Long>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Long>) = updateVideo(repository, item, scope)
}

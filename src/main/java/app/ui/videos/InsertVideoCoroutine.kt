/*
 * Inserts a video through its DAO, then emits the current epoch milliseconds as a completion
 * signal.
 */
package app.ui.videos

import androidx.lifecycle.LiveDataScope
import app.model.Video
import kotlin.coroutines.Continuation

internal suspend fun insertVideo(repository: VideoRepository, item: Video, scope: LiveDataScope<Long>) {
    repository.videoDao.insert(item)
    // The time is read after insert returns, so it marks when the write finished, not any data
    // from the row.
    val time = System.currentTimeMillis()
    scope.emit(time)
}

/** The `liveData(Dispatchers.IO) { insertVideo(repository, item, this) }` block of VideoDetailViewModel. */
class InsertVideoCoroutine(private val repository: VideoRepository, private val item: Video, completion: Continuation<*>?) :
    suspend (LiveDataScope<Long>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Long>) = insertVideo(repository, item, scope)
}

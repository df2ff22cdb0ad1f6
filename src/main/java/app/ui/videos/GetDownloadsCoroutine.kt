/*
 * Reads the download rows from the video DAO and emits them unchanged to a LiveData scope, wrapped
 * in a class that supplies the repository.
 */
package app.ui.videos

import androidx.lifecycle.LiveDataScope
import app.model.Video
import kotlin.coroutines.Continuation

internal suspend fun getDownloads(repository: VideoRepository, scope: LiveDataScope<List<Video>>) {
    // No filtering or file check is done here, unlike getAllFinished.
    val videos = repository.videoDao.getDownloads()
    scope.emit(videos)
}

/** The `liveData(Dispatchers.IO) { getDownloads(repository, this) }` block of DownloadsViewModel.videos. */
class GetDownloadsCoroutine(private val repository: VideoRepository, completion: Continuation<*>?) :
    suspend (LiveDataScope<List<Video>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<Video>>) = getDownloads(repository, scope)
}

/*
 * Loads pending videos, deletes those whose file is not a regular file, and emits the remaining
 * ones to a LiveData scope.
 */
package app.ui.videos

import androidx.lifecycle.LiveDataScope
import app.model.Video
import kotlin.coroutines.Continuation

internal suspend fun getAllFinished(repository: VideoRepository, scope: LiveDataScope<List<Video>>) {
    val videos = repository.videoDao.getPending()
    val finalList = mutableListOf<Video>()
    videos.forEach {
        val file = it.file
        // isFile is false for a missing path or a directory, so either case removes the row; three
        // rows with one missing file emit two videos.
        if (file.isFile) {
            finalList.add(it)
        } else {
            repository.videoDao.delete(it)
        }
    }
    scope.emit(finalList)
}

/** The `liveData(Dispatchers.IO) { getAllFinished(repository, this) }` block of VideosViewModel.videos. */
class FinishedVideosBlock(private val repository: VideoRepository, completion: Continuation<*>?) :
    suspend (LiveDataScope<List<Video>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<Video>>) = getAllFinished(repository, scope)
}

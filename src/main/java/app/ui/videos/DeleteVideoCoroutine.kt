/*
 * Deletes one video through its DAO and emits the index it was given, so an observer can drop that
 * position from a shown list.
 */
package app.ui.videos

import androidx.lifecycle.LiveDataScope
import app.model.Video
import kotlin.coroutines.Continuation

/**
 * The index is only passed through and never checked; it is emitted after delete returns.
 */
internal suspend fun deleteVideo(repository: VideoRepository, item: Video, index: Int, scope: LiveDataScope<Int>) {
    repository.videoDao.delete(item)
    scope.emit(index)
}

/** The `liveData(Dispatchers.IO) { deleteVideo(repository, item, index, this) }` block of VideosViewModel.videoStatus. */
class DeleteVideoBlock(private val repository: VideoRepository, private val item: Video, private val index: Int, completion: Continuation<*>?) :
    suspend (LiveDataScope<Int>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Int>) = deleteVideo(repository, item, index, scope)
}

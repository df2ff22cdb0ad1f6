package app.ui.videos

import androidx.lifecycle.LiveDataScope
import app.model.Video

/**
 * Emits the caller's index, not a database result, so observers can remove that row.
 */
internal suspend fun deleteVideo(repository: VideoRepository, item: Video, index: Int, scope: LiveDataScope<Int>) {
    repository.videoDao.delete(item)
    scope.emit(index)
}

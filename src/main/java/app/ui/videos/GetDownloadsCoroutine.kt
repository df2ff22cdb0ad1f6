package app.ui.videos

import androidx.lifecycle.LiveDataScope
import app.model.Video

/**
 * Emits the DAO result unchanged; an empty list is still emitted.
 */
internal suspend fun getDownloads(repository: VideoRepository, scope: LiveDataScope<List<Video>>) {
    val videos = repository.videoDao.getDownloads()
    scope.emit(videos)
}

package app.ui.videos

import androidx.lifecycle.LiveDataScope
import app.model.Video

internal suspend fun updateVideo(repository: VideoRepository, item: Video, scope: LiveDataScope<Long>) {
    repository.videoDao.update(item)
    // Emits a fresh timestamp so each successful update produces a distinct value.
    val time = System.currentTimeMillis()
    scope.emit(time)
}

package app.ui.videos

import androidx.lifecycle.LiveDataScope
import app.model.Video

internal suspend fun insertVideo(repository: VideoRepository, item: Video, scope: LiveDataScope<Long>) {
    repository.videoDao.insert(item)
    // The emitted timestamp is taken after insert, acting as a change signal.
    val time = System.currentTimeMillis()
    scope.emit(time)
}

package app.ui.videos

import androidx.lifecycle.LiveDataScope
import app.model.Video

/**
 * Rows whose file is no longer a regular file are deleted while listing, so only existing files
 * are emitted.
 */
internal suspend fun getAllFinished(repository: VideoRepository, scope: LiveDataScope<List<Video>>) {
    val videos = repository.videoDao.getAll()
    val finalList = mutableListOf<Video>()
    videos.forEach {
        val file = it.file()
        if (file.isFile) {
            finalList.add(it)
        } else {
            repository.videoDao.delete(it)
        }
    }
    scope.emit(finalList)
}

/*
 * Holds the VideoDao that the view model's load and delete blocks receive.
 */
package app.ui.videos;

import app.data.VideoDao;

public final class VideoRepository {
    public final VideoDao videoDao;

    public VideoRepository(VideoDao videoDAO) {
        this.videoDao = videoDAO;
    }
}

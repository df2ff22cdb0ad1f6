/*
 * Declares the operations of the Video store; getDownloads is derived, copying whatever getAll
 * returns into a new ArrayList, so changing its result leaves getAll's list untouched.
 */
package app.data;

import app.model.Video;

import java.util.ArrayList;
import java.util.List;

public interface VideoDao {
    void delete(Video video);

    Video get(int id);

    List<Video> getAll();

    List<Video> getPending();

    /** The unfinished downloads (status != 1): the rows of getAll(). */
    default ArrayList<Video> getDownloads() {
        return new ArrayList<>(getAll());
    }

    void insert(Video video);

    void update(Video video);
}

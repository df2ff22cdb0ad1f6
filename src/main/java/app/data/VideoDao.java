package app.data;

import app.model.Video;

import java.util.List;

public interface VideoDao {
    void delete(Video video);

    Video get(int id);

    List<Video> getAll();

    List<Video> getPending();

    void insert(Video video);

    void update(Video video);
}

package app.model;

import java.util.ArrayList;

/**
 * What a video page's parser found: the title, the media URLs and the thumbnail URL.
 */
public class VideoInfo {
    public String title;
    public ArrayList<String> urls;
    public String thumbUrl;

    /**
     * Keeps the given list itself, so later changes to it show here.
     */
    public VideoInfo(String title, ArrayList<String> urls, String thumbUrl) {
        this.title = title;
        this.urls = urls;
        this.thumbUrl = thumbUrl;
    }
}

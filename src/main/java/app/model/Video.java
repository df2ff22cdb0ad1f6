package app.model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A downloaded or downloading video: one row of table {@code videos} (the entity AppDatabase_Impl
 * names com.brarinia.videodownloader.models.Video).
 */
public class Video {
    public String url;
    /** The target file. */
    public String path;
    /** Creation time in ms. */
    public long time = System.currentTimeMillis();
    /** 0 = downloading, 1 = finished, 2 = paused. */
    public int status;
    /** Auto-generated key; 0 until inserted. Also the id of the video's notification. */
    public int id;
    /** 0 = Wi-Fi only, 1 = mobile data too. */
    public int connectionType;
    /** Total size in bytes. */
    public long length;
    /** Base64 JPEG thumbnail. */
    public String bitmapBlob = "";
    public boolean fastDownload;
    public String duration = "";

    /**
     * Only url and path are given. Status 0, connection type 0 and id 0 hold until they are set.
     */
    public Video(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public void setBitmapBlob(String bitmapBlob) {
        this.bitmapBlob = bitmapBlob;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * A null path makes the File constructor throw NullPointerException.
     */
    public File getFile() {
        return new File(path);
    }

    /**
     * Same decoding rules as Tab: an empty blob gives null.
     */
    public Bitmap getThumbnail() {
        return Tab.decodeBlob(bitmapBlob);
    }
}

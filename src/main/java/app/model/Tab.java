package app.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.webview.CustomWebView;

/**
 * A browser tab: one row of table {@code tabs} (the entity AppDatabase_Impl names
 * com.brarinia.videodownloader.models.Tab), plus the tab's WebView, which is not stored.
 */
public class Tab {
    /** Creation time, the primary key. */
    public long time = System.currentTimeMillis();
    /**
     * A new tab starts at about:blank with empty blobs, so getPreview and getFavicon return null
     * until images are set.
     */
    public String url = "about:blank";
    public String title = "";
    /** Base64 JPEG of the page, from AppOpenAdsState.encodeBitmapToBase64. */
    public String previewBlob = "";
    /** Base64 JPEG of the favicon. */
    public String faviconBlob = "";
    /** When the tab was last made active. */
    public long lastActive;
    /**
     * Not part of the stored row; a tab read back from the table has no view until one is
     * assigned.
     */
    public CustomWebView webView;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreviewBlob(String previewBlob) {
        this.previewBlob = previewBlob;
    }

    public void setFaviconBlob(String faviconBlob) {
        this.faviconBlob = faviconBlob;
    }

    public Bitmap getPreview() {
        return decodeBlob(previewBlob);
    }

    public Bitmap getFavicon() {
        return decodeBlob(faviconBlob);
    }

    /** Decodes a Base64 image blob; null when the blob is empty or not an image. */
    static Bitmap decodeBlob(String blob) {
        // Null and empty blobs return null before decoding is tried.
        if (blob == null || blob.isEmpty()) {
            return null;
        }
        // Text that is not valid Base64 is not caught here; Base64.decode throws
        // IllegalArgumentException.
        byte[] bytes = Base64.decode(blob, Base64.DEFAULT);
        // Yields null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

package b.a.a.i;

/**
 * Told by ServiceDownloads when a video has finished downloading; MainActivity registers one in
 * ServiceDownloads.downloadListener.
 */
public interface ServiceDownloadsCallback {
    /**
     * Carries no video, so the listener only learns that some download finished.
     */
    void onDownloadComplete();
}

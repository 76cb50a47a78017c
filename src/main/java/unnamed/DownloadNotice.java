/*
 * Set when startDownload returns -1 and when status finds the download failed or missing.
 */
package unnamed;

/**
 * The download could not start or failed. A single instance, compared by identity.
 */
public final class DownloadNotice implements DownloadState {
    public static final DownloadNotice INSTANCE = new DownloadNotice();

    private DownloadNotice() {
    }
}

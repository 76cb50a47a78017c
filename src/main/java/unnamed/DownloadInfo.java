/*
 * Built by DownloadController.checkForUpdate; every field is final except downloadId, which
 * startDownload overwrites with the new id, or with -1 when the request is refused.
 */
package unnamed;

/**
 * A build the update feed offers: its version name and code, release notes (null when none) and
 * the address of its APK. downloadId is the DownloadManager id once its download started (-1 before).
 */
public final class DownloadInfo {
    public final String name;
    public final String description;
    public final String url;
    public final long versionCode;
    public long downloadId = -1;

    public DownloadInfo(String name, String description, String url, long versionCode) {
        this.name = name;
        this.description = description;
        this.url = url;
        this.versionCode = versionCode;
    }
}

/*
 * Wraps the downloaded build, whose downloadId the install click uses to open the installer.
 */
package unnamed;

/**
 * The newer build is downloaded and can be installed.
 */
public final class DownloadCompleted implements DownloadState {
    public final DownloadInfo info;

    public DownloadCompleted(DownloadInfo info) {
        this.info = info;
    }
}

/*
 * Wraps the offered build; the confirm click starts downloading its info.
 */
package unnamed;

/**
 * The feed offers a newer build.
 */
public final class DownloadAvailable implements DownloadState {
    public final DownloadInfo info;

    public DownloadAvailable(DownloadInfo info) {
        this.info = info;
    }
}

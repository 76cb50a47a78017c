package unnamed;

/**
 * What the update card shows: DownloadIdle (nothing), DownloadAvailable, DownloadInProgress,
 * DownloadCompleted or DownloadNotice.
 */
public interface DownloadState {
}

/*
 * Value class for one poll result of DownloadController.status, compared by content.
 */
package unnamed;

/**
 * A running download. Equal values are not written again, so an unchanged poll does not
 * recompose the card.
 */
public final class DownloadInProgress implements DownloadState {
    public final long downloadId;
    public final int percent;
    // The total size is not known yet.
    public final boolean indeterminate;

    public DownloadInProgress(long downloadId, int percent, boolean indeterminate) {
        this.downloadId = downloadId;
        this.percent = percent;
        this.indeterminate = indeterminate;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DownloadInProgress)) {
            return false;
        }
        DownloadInProgress that = (DownloadInProgress) other;
        // All three fields must match, so a poll that moves from 24 to 25 percent is a new value.
        return downloadId == that.downloadId && percent == that.percent && indeterminate == that.indeterminate;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the same three fields, as equals requires, so equal values also hash
        // alike.
        return (Long.hashCode(downloadId) * 31 + percent) * 31 + (indeterminate ? 1 : 0);
    }
}

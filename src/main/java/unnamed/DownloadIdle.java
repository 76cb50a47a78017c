/*
 * The update card's resting state, also set by the dismiss clicks.
 */
package unnamed;

/**
 * No update to show; the card is hidden. A single instance, compared by identity.
 */
public final class DownloadIdle implements DownloadState {
    public static final DownloadIdle INSTANCE = new DownloadIdle();

    private DownloadIdle() {
    }
}

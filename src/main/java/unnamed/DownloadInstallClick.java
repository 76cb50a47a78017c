/*
 * Holds the controller and the completed state as plain Objects and casts them when clicked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handlers; the kind picks the body. Kind 6 is the update card's install click (first =
 * DownloadController, second = DownloadCompleted): it opens the installer and keeps the card.
 */
public final class DownloadInstallClick implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DownloadInstallClick(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Casting fails with ClassCastException if first or second is not of the expected type; the
     * card state is left as it is, so the installer can be opened again.
     */
    @Override
    public final Object invoke() {
        ((DownloadController) first).install(((DownloadCompleted) second).info);
        return Unit.INSTANCE;
    }
}

/*
 * Restart block for ComposeHelpers.DownloadStatus, which takes only its changed flags and the
 * composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts ComposeHelpers.DownloadStatus; kind 18 is set where it returns early (idle), 19 at its
 * end. Both restart it the same way.
 */
public final class DownloadStatusRestart implements Function2<Object, Object, Object> {
    public final int changed;
    public final int kind;

    public DownloadStatusRestart(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second argument is unused; the composer is cast, and the saved flags, with their
        // lowest bit set, go through updateChangedFlags.
        ComposeHelpers.DownloadStatus(RecomposeScope.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps one ComposeGameScreens.FadeOverlay call's visibility flag and content lambda and calls it
 * again with a given composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.FadeOverlay with the same arguments. */
public final class FadeOverlayRestart implements Function2 {
    public final boolean visible;
    public final ComposableLambda content;
    public final int changed;

    public FadeOverlayRestart(boolean visible, ComposableLambda content, int changed) {
        this.visible = visible;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second argument is ignored; the saved flags get their lowest bit set and pass
        // through updateChangedFlags.
        ComposeGameScreens.FadeOverlay(visible, content, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

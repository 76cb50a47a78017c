/*
 * Re-runs ComposeGameScreens.InfoRow with the screen, level number, completed count and target
 * count it was first given. It shows those values until the parent composes the row again with new
 * ones. Bit 1 is set in changed before updateChangedFlags, and invoke's second argument is
 * ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.InfoRow with the same arguments. */
public final class InfoRowRestart implements Function2 {
    public final GameScreen screen;
    public final int level;
    public final int completed;
    public final int target;
    public final int changed;

    public InfoRowRestart(GameScreen screen, int level, int completed, int target, int changed) {
        this.screen = screen;
        this.level = level;
        this.completed = completed;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeGameScreens.InfoRow(screen, level, completed, target, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.InfoRow with the same arguments. */
public final class i00 implements Function2 {
    public final GameScreen screen;
    public final int level;
    public final int completed;
    public final int target;
    public final int changed;

    public i00(GameScreen screen, int level, int completed, int target, int changed) {
        this.screen = screen;
        this.level = level;
        this.completed = completed;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeGameScreens.InfoRow(screen, level, completed, target, (Composer) composer, ib0.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}

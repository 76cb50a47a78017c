/*
 * Re-runs ComposeGameScreens.GameScreen with the screen and state it was first given. Bit 1 is set
 * in changed before RecomposeScope.updateChangedFlags, as every restart class here does. invoke
 * takes the composer from its first argument and ignores the second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.GameScreen with the same arguments. */
public final class GameScreenRestart implements Function2 {
    public final GameScreen screen;
    public final ScreenState screenState;
    public final int changed;

    public GameScreenRestart(GameScreen screen, ScreenState screenState, int changed) {
        this.screen = screen;
        this.screenState = screenState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeGameScreens.GameScreen(screen, screenState, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one ComposeGameScreens.BoosterBar call, the undo and booster callbacks
 * included, so the bar can be composed again with the same values; invoke takes a composer and an
 * unused second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.BoosterBar with the same arguments. */
public final class BoosterBarRestart implements Function2 {
    public final GameScreen screen;
    public final GameSession session;
    public final boolean canUndo;
    public final GameStatus status;
    public final boolean canAddCar;
    public final Function0 onUndo;
    public final Function1 onBooster;
    public final int changed;

    public BoosterBarRestart(GameScreen screen, GameSession session, boolean canUndo, GameStatus status, boolean canAddCar, Function0 onUndo, Function1 onBooster, int changed) {
        this.screen = screen;
        this.session = session;
        this.canUndo = canUndo;
        this.status = status;
        this.canAddCar = canAddCar;
        this.onUndo = onUndo;
        this.onBooster = onBooster;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The composer argument is cast to Composer, and the saved flags get their lowest bit set
        // before updateChangedFlags, so every call passes the same arguments with that bit added.
        ComposeGameScreens.BoosterBar(screen, session, canUndo, status, canAddCar, onUndo, onBooster, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

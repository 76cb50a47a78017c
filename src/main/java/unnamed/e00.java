package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.BoosterBar with the same arguments. */
public final class e00 implements Function2 {
    public final GameScreen screen;
    public final GameSession session;
    public final boolean canUndo;
    public final GameStatus status;
    public final boolean canAddCar;
    public final ComposeBlock onUndo;
    public final ActionHandler onBooster;
    public final int changed;

    public e00(GameScreen screen, GameSession session, boolean canUndo, GameStatus status, boolean canAddCar, ComposeBlock onUndo, ActionHandler onBooster, int changed) {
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
        ComposeGameScreens.BoosterBar(screen, session, canUndo, status, canAddCar, onUndo, onBooster, (Composer) composer, ib0.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}

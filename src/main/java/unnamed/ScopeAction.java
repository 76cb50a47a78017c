/*
 * On click it takes the level from the session when one exists, and from shownLevel otherwise. It
 * adds kind, stores the result in shownLevel and sets loading to true so the screen's loader runs.
 * With session level 4, kind 1 shows level 5 and kind 0 reloads 4.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An overlay button that loads a level: kind 1 (the won card) the next one, kind 0 (the lost card)
 * the same one again. The game screen's loader builds it once loading is set.
 */
public final class ScopeAction implements Function0 {
    public final GameSession session;
    public final MutableState shownLevel;
    public final MutableState loading;
    public final int kind;

    public ScopeAction(GameSession session, MutableState shownLevel, MutableState loading, int kind) {
        this.session = session;
        this.shownLevel = shownLevel;
        this.loading = loading;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int level = session != null ? session.level : (Integer) shownLevel.getValue();
        shownLevel.setValue(level + kind);
        loading.setValue(true);
        return Unit.INSTANCE;
    }
}

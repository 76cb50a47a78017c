/*
 * Handles the undo button's click: it asks the session to undo and refreshes the screen only when
 * undo reports success.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 2, the undo button: takes back the session's last pour, shuffle or added car. */
public final class UndoClick implements Function0 {
    public final GameSession session;
    public final GameScreen screen;
    public final int kind;

    public UndoClick(GameSession session, GameScreen screen, int kind) {
        this.session = session;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A false result, meaning nothing to take back, leaves the screen untouched.
        if (session.undo()) {
            screen.refresh();
        }
        return Unit.INSTANCE;
    }
}

/*
 * The lost overlay's body runs again on each composition pass unless the composer says the group
 * can be skipped. When a session exists, it reads the host View from the composition and passes
 * LostCard the screen's SPACE booster count and three callbacks that all share the session: a
 * retry, a booster click wrapping a board action handler, and an undo click.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The lost overlay's body (nothing before a session is ready): retry the level, "+2 joy" through
 * the booster handler (the one booster the bar allows while lost) and undo.
 */
public final class LostOverlayContent implements Function2 {
    public final GameScreen screen;
    public final GameSession session;
    public final MutableState shownLevel;
    public final MutableState loading;

    public LostOverlayContent(GameScreen screen, GameSession session, MutableState shownLevel, MutableState loading) {
        this.screen = screen;
        this.session = session;
        this.shownLevel = shownLevel;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The low bits of changed go to the composer, which decides whether this group must run
        // again; if not, the group is skipped and its last output is kept.
        if (composer.shouldRecompose((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            if (session != null) {
                // The View comes from the composition locals so the board action handler works on
                // the view that actually hosts this overlay.
                View view = (View) composer.consume(AndroidCompositionLocals.LocalView);
                // ScopeAction with kind 0 reloads the level being shown rather than advancing to
                // the next.
                ComposeGameScreens.LostCard(screen.getBoosterCount(GameAction.SPACE), new ScopeAction(session, shownLevel, loading, 0),
                        new BoosterClick(new BoardActionHandler(session, screen, view, 1), 1), new UndoClick(session, screen, 2), composer, 0);
            }
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable callbacks that take a composer and changed flags, with the constructor choosing the
 * kind. Kind 0 calls the play field again with its stored screen, session, handler and flags. Kind
 * 1 shows the won card for the session's level through a remembered scope callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlFlowAction implements Function2
{
    /**
     * Kind 0 draws the play field again with the stored changed flags.
     */
    public ControlFlowAction(GameScreen screen, GameSession session, Function1 onShuffle, int changed)
    {
        this.kind = 0;
        this.first = screen;
        this.scope = session;
        this.second = onShuffle;
        this.changed = changed;
    }

    public ControlFlowAction(GameSession session, MutableState shownLevel, MutableState loading)
    {
        this.kind = 1;
        this.scope = session;
        this.first = shownLevel;
        this.second = loading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        switch (this.kind) {
            case 0: {
                Function1 handler = (Function1)second;
                Composer composer = (Composer)composerArg;
                // The stored flags are ORed with 1 before updateChangedFlags, so bit 0 is always
                // set in what the play field receives.
                ComposeGameScreens.PlayField((GameScreen)first, scope, handler, composer, RecomposeScope.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                MutableState shownLevel = (MutableState)first;
                MutableState loading = (MutableState)second;
                Composer composer = (Composer)composerArg;
                int flags = ((Integer)changedArg).intValue();
                // When shouldRecompose declines, the group is skipped rather than emitted, so the
                // won card from the previous composition is kept.
                if (composer.shouldRecompose(flags & 0x1, (flags & 0x3) != 2)) {
                    GameSession gameSession = scope;
                    int levelIndex = 0;
                    // A null session shows level index 0.
                    if (gameSession != null) {
                        levelIndex = gameSession.levelIndex;
                    }
                    boolean sessionChanged = composer.changedInstance(gameSession);
                    Object remembered = composer.rememberedValue();
                    // A new scope callback is remembered on first composition or when the session
                    // instance changes, so it always captures the current session, shown level and
                    // loading states.
                    if (sessionChanged || remembered == Remembered.EMPTY) {
                        ScopeAction scopeCallback = new ScopeAction(gameSession, shownLevel, loading, 1);
                        composer.updateRememberedValue(scopeCallback);
                        remembered = scopeCallback;
                    }
                    Function0 composeBlock = (Function0)remembered;
                    ComposeGameScreens.WonCard(levelIndex, composeBlock, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;

    public int changed;

    public final Object first;

    public final GameSession scope;

    public final Object second;
}

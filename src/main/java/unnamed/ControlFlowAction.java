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
    public ControlFlowAction(GameScreen paramGameScreen, GameSession paramGameSession, Function1 paramFunction2, int i)
    {
        this.kind = 0;
        this.first = paramGameScreen;
        this.scope = paramGameSession;
        this.second = paramFunction2;
        this.changed = i;
    }

    public ControlFlowAction(GameSession paramGameSession, MutableState paramMutableState1, MutableState paramMutableState2)
    {
        this.kind = 1;
        this.scope = paramGameSession;
        this.first = paramMutableState1;
        this.second = paramMutableState2;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2)
    {
        switch (this.kind) {
            case 0: {
                Object localObject1 = first;
                Function1 handler = (Function1)second;
                Composer composer = (Composer)paramObject1;
                // The second invoke argument is not read for kind 0.
                ComposeGameScreens.PlayField((GameScreen)localObject1, scope, handler, composer, RecomposeScope.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                MutableState function1 = (MutableState)first;
                MutableState function3 = (MutableState)second;
                Composer composer = (Composer)paramObject1;
                int intValue = ((Integer)paramObject2).intValue();
                int i = 2;
                // Skips when bit 0 is clear and the low two bits equal 2; otherwise the indicator
                // is redrawn.
                if (composer.shouldRecompose(intValue & 0x1, (intValue & 0x3) != i)) {
                    GameSession gameSession = scope;
                    // A null session gives the indicator id 0.
                    int i2 = 0;
                    if (gameSession != null) {
                        i2 = gameSession.levelIndex;
                    }
                    // The callback is rebuilt only when the session changed or nothing is
                    // remembered yet, so recompositions reuse one ScopeAction.
                    boolean z = composer.changedInstance(gameSession);
                    Object colorState = composer.rememberedValue();
                    if (z || colorState == Remembered.EMPTY) {
                        ScopeAction scopeallback = new ScopeAction(gameSession, function1, function3, 1);
                        composer.updateRememberedValue(scopeallback);
                        colorState = scopeallback;
                    }
                    Function0 composeBlock = (Function0)colorState;
                    ComposeGameScreens.WonCard(i2, composeBlock, composer, 0);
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

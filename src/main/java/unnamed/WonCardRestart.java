/*
 * Re-enters WonCard from a recomposition restart, replaying the index, click handler and changed
 * flags it was first called with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.WonCard with the same arguments. */
public final class WonCardRestart implements Function2 {
    public final int index;
    public final Function0 onClick;
    public final int changed;

    public WonCardRestart(int index, Function0 onClick, int changed) {
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 is ORed in, so the replayed flags never carry 2 in their low two bits.
        ComposeGameScreens.WonCard(index, onClick, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

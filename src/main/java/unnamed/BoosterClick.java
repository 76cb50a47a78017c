/*
 * Each booster button gets its own instance, and its index picks the booster's GameAction by
 * position in GameAction.entries.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A booster button: hands GameAction.entries[index] to onBooster. */
public final class BoosterClick implements Function0 {
    public final Function1 onBooster;
    public final int index;

    public BoosterClick(Function1 onBooster, int index) {
        this.onBooster = onBooster;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // An index outside entries throws from get.
        onBooster.invoke(GameAction.entries.get(index));
        return Unit.INSTANCE;
    }
}

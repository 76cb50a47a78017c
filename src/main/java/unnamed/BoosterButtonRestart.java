/*
 * Keeps the label, optional count, enabled flag, click action and icon of one
 * ComposeGameScreens.BoosterButton call and calls it again with a given composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.BoosterButton with the same arguments. */
public final class BoosterButtonRestart implements Function2 {
    public final String label;
    public final Integer count;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 icon;
    public final int changed;

    public BoosterButtonRestart(String label, Integer count, boolean enabled, Function0 onClick, Function2 icon, int changed) {
        this.label = label;
        this.count = count;
        this.enabled = enabled;
        this.onClick = onClick;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // count may be null and is passed on as it is; the saved flags get their lowest bit set
        // and go through updateChangedFlags.
        ComposeGameScreens.BoosterButton(label, count, enabled, onClick, icon, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

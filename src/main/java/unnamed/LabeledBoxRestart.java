/*
 * Re-runs ComposeHelpers.LabeledBox with its text, background colour and click handler. Bit 1 is
 * set in changed before updateChangedFlags, and invoke's second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts ComposeHelpers.LabeledBox with its arguments.
 */
public final class LabeledBoxRestart implements Function2<Object, Object, Object> {
    public final String text;
    /**
     * A packed colour value, passed on unchanged.
     */
    public final long background;
    public final Function0 onClick;
    public final int changed;

    public LabeledBoxRestart(String text, long background, Function0 onClick, int changed) {
        this.text = text;
        this.background = background;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeHelpers.LabeledBox(text, background, onClick, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

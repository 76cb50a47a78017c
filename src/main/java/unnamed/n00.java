package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.ColorIndicator with the same arguments. */
public final class n00 implements Function2 {
    public final int index;
    public final ComposeBlock onClick;
    public final int changed;

    public n00(int index, ComposeBlock onClick, int changed) {
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeGameScreens.ColorIndicator(index, onClick, (Composer) composer, ib0.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}

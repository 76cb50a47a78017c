package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Restarts ComposeHelpers.LabeledBox with its arguments.
 */
public final class mo0 implements Function2<Object, Object, Object> {
    public final String text;
    public final long background;
    public final ComposeBlock onClick;
    public final int changed;

    public mo0(String text, long background, ComposeBlock onClick, int changed) {
        this.text = text;
        this.background = background;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeHelpers.LabeledBox(text, background, onClick, (Composer) composer, ib0.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}

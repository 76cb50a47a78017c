package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.Badge with the same arguments. */
public final class m00 implements Function2 {
    public final g20 modifier;
    public final long borderColor;
    public final long backgroundColor;
    public final je content;
    public final int changed;
    public final int defaults;

    public m00(g20 modifier, long borderColor, long backgroundColor, je content, int changed, int defaults) {
        this.modifier = modifier;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeGameScreens.Badge(modifier, borderColor, backgroundColor, content, (Composer) composer, ib0.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.ProgressBar with the same arguments. */
public final class u00 implements Function2 {
    public final g20 modifier;
    public final long faceColor;
    public final long shadowColor;
    public final boolean enabled;
    public final float cornerRadius;
    public final ComposeBlock onClick;
    public final je content;
    public final int changed;

    public u00(g20 modifier, long faceColor, long shadowColor, boolean enabled, float cornerRadius, ComposeBlock onClick, je content, int changed) {
        this.modifier = modifier;
        this.faceColor = faceColor;
        this.shadowColor = shadowColor;
        this.enabled = enabled;
        this.cornerRadius = cornerRadius;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeGameScreens.ProgressBar(modifier, faceColor, shadowColor, enabled, cornerRadius, onClick, content, (Composer) composer, ib0.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}

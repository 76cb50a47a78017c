/*
 * Stores the arguments of one PushButton call so the composer can rerun just that button. invoke
 * ignores its second argument and passes the new composer and the stored arguments back in. It
 * sets the low bit of changed and passes the result through RecomposeScope.updateChangedFlags;
 * PushButton takes no defaults mask here, unlike MessageTextRestart.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.PushButton with the same arguments. */
public final class PushButtonRestart implements Function2 {
    public final Modifier modifier;
    public final long faceColor;
    public final long shadowColor;
    public final boolean enabled;
    public final float cornerRadius;
    public final Function0 onClick;
    public final ComposableLambda content;
    public final int changed;

    public PushButtonRestart(Modifier modifier, long faceColor, long shadowColor, boolean enabled, float cornerRadius, Function0 onClick, ComposableLambda content, int changed) {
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
        ComposeGameScreens.PushButton(modifier, faceColor, shadowColor, enabled, cornerRadius, onClick, content, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

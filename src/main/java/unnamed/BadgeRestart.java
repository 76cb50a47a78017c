/*
 * A restart block for the badge composable: it keeps every argument of one
 * ComposeGameScreens.Badge call and calls Badge again with them when invoked with a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.Badge with the same arguments. */
public final class BadgeRestart implements Function2 {
    public final Modifier modifier;
    public final long borderColor;
    public final long backgroundColor;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public BadgeRestart(Modifier modifier, long borderColor, long backgroundColor, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second argument is not used; the saved changed flags get their lowest bit set before
        // going through updateChangedFlags, while defaults is passed on as saved.
        ComposeGameScreens.Badge(modifier, borderColor, backgroundColor, content, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

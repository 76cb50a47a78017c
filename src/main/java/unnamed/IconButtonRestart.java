/*
 * Re-runs ComposeGameScreens.IconButton with the onClick and content it was first given. As in the
 * other restarts, bit 1 is set in changed before updateChangedFlags. The composer comes from
 * invoke's first argument and the second is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 1 restarts ComposeGameScreens.IconButton with the same arguments. */
public final class IconButtonRestart implements Function2 {
    public final Function0 onClick;
    public final ComposableLambda content;
    public final int changed;
    public final int kind;

    public IconButtonRestart(Function0 onClick, ComposableLambda content, int changed, int kind) {
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeGameScreens.IconButton(onClick, content, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

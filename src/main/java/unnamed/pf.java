package unnamed;

import kotlin.jvm.functions.Function2;

/** Kind 1 restarts ComposeGameScreens.IconButton with the same arguments. */
public final class pf implements Function2 {
    public final ComposeBlock onClick;
    public final je content;
    public final int changed;
    public final int kind;

    public pf(ComposeBlock onClick, je content, int changed, int kind) {
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeGameScreens.IconButton(onClick, content, (Composer) composer, ib0.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts ComposeGameScreens.FadeOverlay with the same arguments. */
public final class k00 implements Function2 {
    public final boolean visible;
    public final je content;
    public final int changed;

    public k00(boolean visible, je content, int changed) {
        this.visible = visible;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeGameScreens.FadeOverlay(visible, content, (Composer) composer, ib0.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A booster button's face: a 30-dp canvas that draws the icon (a z00) in the main colour while
 * enabled and the muted one while not. As the canvas's draw block it is the ActionHandler.
 */
public final class p00 implements Function3, ActionHandler {
    public final kotlin.jvm.functions.Function2 icon;
    public final boolean enabled;

    public p00(kotlin.jvm.functions.Function2 icon, boolean enabled) {
        this.icon = icon;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object boxScope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if (composer.shouldRecompose((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            nh.a(0, composer, this, nh.N(d20.a, 30.0F));
        } else {
            composer.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope) {
        return icon.invoke(scope, new Ids(enabled ? f8.d : f8.e));
    }
}

/*
 * Both roles run in turn: the three-argument invoke composes a 30-dp canvas with this object as
 * its draw block, and on each draw the one-argument invoke hands the canvas scope and the colour,
 * boxed in Ids, to the icon.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A booster button's face: a 30-dp canvas that draws the icon (a BoosterIcon) in the main colour
 * while enabled and the muted one while not. As the canvas's draw block it is the Function1.
 */
public final class BoosterButtonFace implements Function3, Function1 {
    public final kotlin.jvm.functions.Function2 icon;
    public final boolean enabled;

    public BoosterButtonFace(kotlin.jvm.functions.Function2 icon, boolean enabled) {
        this.icon = icon;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object boxScope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // With the low two bits of changed equal to 2 the second argument is false and the
        // composer may skip; with 0, 1 or 3 it is true.
        if (composer.shouldRecompose((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            LayoutModifiers.Canvas(0, composer, this, LayoutModifiers.size(ModifierCompanion.INSTANCE, 30.0F));
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope) {
        return icon.invoke(scope, new Ids(enabled ? ScreenColors.FOREGROUND : ScreenColors.MUTED));
    }
}

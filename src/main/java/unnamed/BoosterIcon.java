/*
 * One class draws all four glyphs, its kind number choosing the drawing: kinds 1 to 3 call the
 * ComposeGameScreens drawing helpers, and every other kind, 0 included, draws the undo arrow
 * inline.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The booster glyphs, drawn on a CanvasScope in a boxed colour: UNDO undo (a plain arrow pointing
 * back), SHUFFLE shuffle, SPACE two more belt places, TRUCK an extra car.
 */
public final class BoosterIcon implements Function2 {
    public static final BoosterIcon UNDO = new BoosterIcon(0);
    public static final BoosterIcon SHUFFLE = new BoosterIcon(1);
    public static final BoosterIcon SPACE = new BoosterIcon(2);
    public static final BoosterIcon TRUCK = new BoosterIcon(3);
    public final int kind;

    public BoosterIcon(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeObject, Object colorObject) {
        CanvasScope scope = (CanvasScope) scopeObject;
        long color = ((Ids) colorObject).value;
        if (kind == 1) {
            ComposeGameScreens.drawShuffleIcon(scope, color);
        } else if (kind == 2) {
            ComposeGameScreens.drawSpaceIcon(scope, color);
        } else if (kind == 3) {
            ComposeGameScreens.drawTruckIcon(scope, color);
        } else {
            // The width is the upper 32 bits of the packed size, and the arrow scales by it alone,
            // so it assumes a square canvas: at size 30 the shaft runs from x 24.6 to 5.4 at y 15,
            // and the head's tips sit at x 12.6, y 7.8 and 22.2.
            float size = Float.intBitsToFloat((int) (scope.getSize() >> 32));
            PathWrapper path = Paths.create();
            path.moveTo(0.82F * size, 0.5F * size);
            path.lineTo(0.18F * size, 0.5F * size);
            path.moveTo(0.42F * size, 0.26F * size);
            path.lineTo(0.18F * size, 0.5F * size);
            path.lineTo(0.42F * size, 0.74F * size);
            CanvasScope.drawPathDefault(scope, path, color, ComposeGameScreens.iconStroke(scope), 52);
        }
        return Unit.INSTANCE;
    }
}

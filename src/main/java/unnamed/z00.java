package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The booster glyphs, drawn on a CanvasScope in a boxed colour: e undo (a plain arrow pointing
 * back), f shuffle, g two more belt places, h an extra car.
 */
public final class z00 implements Function2 {
    public static final z00 e = new z00(0);
    public static final z00 f = new z00(1);
    public static final z00 g = new z00(2);
    public static final z00 h = new z00(3);
    public final int kind;

    public z00(int kind) {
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
            float size = Float.intBitsToFloat((int) (scope.getSize() >> 32));
            PathWrapper path = Paths.create();
            path.moveTo(0.82F * size, 0.5F * size);
            path.lineTo(0.18F * size, 0.5F * size);
            path.moveTo(0.42F * size, 0.26F * size);
            path.lineTo(0.18F * size, 0.5F * size);
            path.lineTo(0.42F * size, 0.74F * size);
            CanvasScope.drawPathDefault(scope, path, color, ComposeGameScreens.iconStroke(scope), 52);
        }
        return UnitValue.INSTANCE;
    }
}

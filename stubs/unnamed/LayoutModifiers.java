// Stand-in for Compose foundation's layout modifiers: fillMaxSize, fillMaxWidth, padding, size, height, background, border, materializeModifier and Canvas.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LayoutModifiers {
    public static final FillElement fillMaxSize = new FillElement(3, 1.0f);

    private LayoutModifiers() {
    }

    public static Modifier fillMaxWidth() {
        return new FillElement(1, 1.0f);
    }

    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(new ModifierElement(ModifierElement.SIZE, new float[]{size, size}, null));
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new ModifierElement(ModifierElement.SIZE, new float[]{Float.NaN, height}, null));
    }

    public static Modifier border(Modifier modifier, float width, long color, RoundedCornerShape shape) {
        return modifier.then(new ModifierElement(ModifierElement.BORDER, width, new Object[]{new Ids(color), shape}));
    }

    // A node that draws onDraw at its size.
    public static void Canvas(int changed, Composer composer, Function1 onDraw, Modifier modifier) {
        SpacerKt.Spacer(composer, modifier.then(new ModifierElement(ModifierElement.DRAW, onDraw, null)));
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier.then(new FillElement(1, fraction));
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        // Negative padding is used as given here, where Compose's padding throws
        // IllegalArgumentException for a negative side.
        return modifier.then(new ModifierElement(ModifierElement.PADDING, new float[]{horizontal, vertical, horizontal, vertical}, null));
    }

    public static Modifier padding(Modifier modifier, float all) {
        return padding(modifier, all, all);
    }

    // Bits 1, 2, 4 and 8 of mask leave start, top, end and bottom at 0: mask 13 pads the top only, 7 the bottom.
    public static Modifier paddingDefault(Modifier modifier, float padding, int mask) {
        float[] sides = new float[4];
        for (int side = 0; side < 4; side++) {
            sides[side] = (mask & 1 << side) != 0 ? 0.0f : padding;
        }
        return modifier.then(new ModifierElement(ModifierElement.PADDING, sides, null));
    }

    public static Modifier background(Modifier modifier, long color) {
        return modifier.then(new ModifierElement(ModifierElement.BACKGROUND, new Ids(color), null));
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        // The modifier comes back unchanged here. Compose's materializeModifier composes each
        // composed modifier element into its result.
        return modifier;
    }
}

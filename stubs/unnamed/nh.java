// Stand-in for Compose foundation's layout modifiers: fillMaxSize (field s), fillMaxWidth (s, S), padding (G, F, H), size (N), height (x), background (d), border (e), materializeModifier (C) and Canvas (a).
package unnamed;

public final class nh {
    public static final um s = new um(3, 1.0f);

    private nh() {
    }

    public static g20 S() {
        return new um(1, 1.0f);
    }

    public static g20 N(g20 modifier, float size) {
        return modifier.c(new ModifierElement(ModifierElement.SIZE, new float[]{size, size}, null));
    }

    public static g20 x(g20 modifier, float height) {
        return modifier.c(new ModifierElement(ModifierElement.SIZE, new float[]{Float.NaN, height}, null));
    }

    public static g20 e(g20 modifier, float width, long color, vd0 shape) {
        return modifier.c(new ModifierElement(ModifierElement.BORDER, width, new Object[]{new Ids(color), shape}));
    }

    // A node that draws onDraw at its size.
    public static void a(int changed, Composer composer, ActionHandler onDraw, g20 modifier) {
        oy.b(composer, modifier.c(new ModifierElement(ModifierElement.DRAW, onDraw, null)));
    }

    public static g20 s(g20 modifier, float fraction) {
        return modifier.c(new um(1, fraction));
    }

    public static g20 G(g20 modifier, float horizontal, float vertical) {
        return modifier.c(new ModifierElement(ModifierElement.PADDING, new float[]{horizontal, vertical, horizontal, vertical}, null));
    }

    public static g20 F(g20 modifier, float all) {
        return G(modifier, all, all);
    }

    // Bits 1, 2, 4 and 8 of mask leave start, top, end and bottom at 0: mask 13 pads the top only, 7 the bottom.
    public static g20 H(g20 modifier, float padding, int mask) {
        float[] sides = new float[4];
        for (int side = 0; side < 4; side++) {
            sides[side] = (mask & 1 << side) != 0 ? 0.0f : padding;
        }
        return modifier.c(new ModifierElement(ModifierElement.PADDING, sides, null));
    }

    public static g20 d(g20 modifier, long color) {
        return modifier.c(new ModifierElement(ModifierElement.BACKGROUND, new Ids(color), null));
    }

    public static g20 C(Composer composer, g20 modifier) {
        return modifier;
    }
}

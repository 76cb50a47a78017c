// Stand-in for Compose foundation's layout modifiers: fillMaxWidth (s), padding (G, F, H), background (d) and materializeModifier (C).
package unnamed;

public final class nh {
    private nh() {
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

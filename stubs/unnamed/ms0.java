// Stand-in for Compose helpers: g = LaunchedEffect(key, block), O = windowInsetsPadding, F = offset(x, y), v = Constraints(minWidth, maxWidth, minHeight, maxHeight), H = spring(stiffness).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ms0 {
    private ms0() {
    }

    public static void g(Composer composer, Function2 block, Object key) {
        boolean changed = composer.e(key);
        Object effect = composer.rememberedValue();
        if (changed || effect == Remembered.EMPTY) {
            composer.updateRememberedValue(new aw(composer.P, block));
        }
    }

    public static g20 O(g20 modifier, so0 insets) {
        return modifier.c(new ModifierElement(ModifierElement.INSETS, insets, null));
    }

    public static g20 F(g20 modifier, float x, float y) {
        return modifier.c(new ModifierElement(ModifierElement.OFFSET, new float[]{x, y}, null));
    }

    // 16 bits each, from the low end (fg reads them); unbounded or past 0xFFFE is 0xFFFF.
    public static long v(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        long packed = 0;
        int[] parts = {minWidth, maxWidth, minHeight, maxHeight};
        for (int i = 0; i < 4; i++) {
            packed |= (long) Math.min(parts[i], 0xFFFF) << 16 * i;
        }
        return packed;
    }

    public static xi0 H(float stiffness, Object visibilityThreshold, int mask) {
        return new xi0(stiffness);
    }
}

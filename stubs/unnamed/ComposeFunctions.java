// Stand-in for Compose helpers: LaunchedEffect(key, block), windowInsetsPadding, offset(x, y), constraints = Constraints(minWidth, maxWidth, minHeight, maxHeight), spring(stiffness).
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Nothing here checks the sizes. Compose's Constraints rejects negative sizes and throws when a
 * size is too large to pack.
 */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    public static void LaunchedEffect(Composer composer, Function2 block, Object key) {
        boolean changed = composer.changed(key);
        Object effect = composer.rememberedValue();
        if (changed || effect == Remembered.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext, block));
        }
    }

    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsetsSelector insets) {
        return modifier.then(new ModifierElement(ModifierElement.INSETS, insets, null));
    }

    public static Modifier offset(Modifier modifier, float x, float y) {
        return modifier.then(new ModifierElement(ModifierElement.OFFSET, new float[]{x, y}, null));
    }

    // 16 bits each, from the low end (Constraints reads them); unbounded or past 0xFFFE is 0xFFFF.
    public static long constraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        long packed = 0;
        int[] parts = {minWidth, maxWidth, minHeight, maxHeight};
        for (int i = 0; i < 4; i++) {
            packed |= (long) Math.min(parts[i], 0xFFFF) << 16 * i;
        }
        return packed;
    }

    public static SpringSpec spring(float stiffness, Object visibilityThreshold, int mask) {
        return new SpringSpec(stiffness);
    }
}

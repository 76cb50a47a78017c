// Stand-in for Compose helpers: g = LaunchedEffect(key, block), O = windowInsetsPadding.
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
}

// Stand-in for Compose foundation and animation helpers: l and k = clickable, p = drawBehind, b = AnimatedVisibility (content shown while visible), L = rememberComposableLambda.
package unnamed;

public final class bd {
    private bd() {
    }

    public static g20 l(g20 modifier, ComposeBlock onClick) {
        return modifier.c(new ModifierElement(ModifierElement.CLICKABLE, onClick, null));
    }

    public static g20 k(g20 modifier, c30 interactions, boolean enabled, ComposeBlock onClick, int mask) {
        return modifier.c(new ModifierElement(ModifierElement.CLICKABLE, enabled ? onClick : null, interactions));
    }

    public static g20 p(g20 modifier, ActionHandler onDraw) {
        return modifier.c(new ModifierElement(ModifierElement.DRAW, onDraw, null));
    }

    public static void b(boolean visible, g20 modifier, vl enter, nm exit, String label, je content, Composer composer, int changed) {
        if (visible) {
            composer.S(1);
            content.c(null, composer, 0);
            composer.p(false);
        }
    }

    public static je L(int key, Object block, Composer composer) {
        Object lambda = composer.rememberedValue();
        if (lambda == Remembered.EMPTY) {
            lambda = new je(key, block);
            composer.updateRememberedValue(lambda);
        }
        ((je) lambda).update(block, composer);
        return (je) lambda;
    }
}

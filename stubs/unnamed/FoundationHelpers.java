// Stand-in for Compose foundation and animation helpers: clickable (two overloads), drawBehind, AnimatedVisibility (content shown while visible), rememberComposableLambda.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FoundationHelpers {
    private FoundationHelpers() {
    }

    public static Modifier clickable(Modifier modifier, Function0 onClick) {
        return modifier.then(new ModifierElement(ModifierElement.CLICKABLE, onClick, null));
    }

    public static Modifier clickable(Modifier modifier, MutableInteractionSource interactions, boolean enabled, Function0 onClick, int mask) {
        return modifier.then(new ModifierElement(ModifierElement.CLICKABLE, enabled ? onClick : null, interactions));
    }

    public static Modifier drawBehind(Modifier modifier, Function1 onDraw) {
        return modifier.then(new ModifierElement(ModifierElement.DRAW, onDraw, null));
    }

    /**
     * Ignores enter, exit and label, so content appears and disappears at once, unlike Compose,
     * which animates it and keeps it composed until the exit transition ends.
     */
    public static void AnimatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, ComposableLambda content, Composer composer, int changed) {
        if (visible) {
            composer.startReplaceGroup(1);
            content.invoke(null, composer, 0);
            composer.endGroup(false);
        }
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        Object lambda = composer.rememberedValue();
        if (lambda == Remembered.EMPTY) {
            lambda = new ComposableLambda(key, block);
            composer.updateRememberedValue(lambda);
        }
        ((ComposableLambda) lambda).update(block, composer);
        return (ComposableLambda) lambda;
    }
}

// Stand-in for Compose helpers: clip(shape), and AndroidView(factory): a node holding the factory's view, added to the host.
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ClipAndAndroidView {
    private ClipAndAndroidView() {
    }

    public static Modifier clip(Modifier modifier, RoundedCornerShape shape) {
        return modifier.then(new ModifierElement(ModifierElement.CLIP, shape, null));
    }

    /**
     * update is never invoked; Compose's AndroidView runs it after creation and on recomposition.
     */
    public static void AndroidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor);
            LayoutNode node = composer.currentNode();
            node.view = (View) factory.invoke(composer.host.getContext());
            composer.host.addView(node.view);
        } else {
            composer.useNode();
        }
        Updater.set(composer, ComposeUiNode.SetModifier, modifier);
        composer.endGroup(true);
    }
}

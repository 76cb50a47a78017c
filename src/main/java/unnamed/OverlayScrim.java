/*
 * On each pass this either skips its group or emits one layout node. It starts the node, creating
 * it while the composer is inserting or reusing it otherwise. It then sets a centring box measure
 * policy and a full-size background modifier, runs content inside the node and ends the group.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/** An overlay's body: the content in the middle of a dimmed full-screen box. */
public final class OverlayScrim implements Function3 {
    public final int kind;
    public final ComposableLambda content;

    public OverlayScrim(int kind, ComposableLambda content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object visibilityScope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if (composer.shouldRecompose((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            composer.startNode();
            if (composer.inserting) {
                // A node is created only on the inserting pass; later passes reuse it, and only
                // the Updater calls below refresh its properties.
                composer.createNode(ComposeUiNode.Constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, BoxKt.boxMeasurePolicy(EqualityPolicy.CenterAlignment));
            Updater.set(composer, ComposeUiNode.SetModifier, LayoutModifiers.background(LayoutModifiers.fillMaxSize, CommonUtil.colorFromInt(0xAA000000)));
            // content runs between startNode and endGroup, so whatever it emits becomes the box's
            // children.
            content.invoke(composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}

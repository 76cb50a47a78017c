// Stand-in for Compose foundation's Spacer: an empty node with a modifier.
package unnamed;

public final class SpacerKt {
    private SpacerKt() {
    }

    public static void Spacer(Composer composer, Modifier modifier) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor);
        } else {
            composer.useNode();
        }
        // Only the modifier is set, while Compose's Spacer also sets its measure policy.
        Updater.set(composer, ComposeUiNode.SetModifier, modifier);
        composer.endGroup(true);
    }
}

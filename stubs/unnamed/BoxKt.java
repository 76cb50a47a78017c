// Stand-in for Compose foundation's Box: boxMeasurePolicy, the box measure policy, and Box, an empty Box(modifier).
package unnamed;

public final class BoxKt {
    private BoxKt() {
    }

    public static BoxMeasurePolicy boxMeasurePolicy(Alignment alignment) {
        return new BoxMeasurePolicy(alignment);
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, ComposeUiNode.SetMeasurePolicy, boxMeasurePolicy(EqualityPolicy.TopStartAlignment));
        Updater.set(composer, ComposeUiNode.SetModifier, LayoutModifiers.materializeModifier(composer, modifier));
        composer.endGroup(true);
    }
}

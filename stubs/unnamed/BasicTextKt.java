// Stand-in for Compose foundation's BasicText: a node whose modifier carries the text and its style (defaults bit 2: no modifier); a new text is measured ahead on the background text executor (TaskRunnable kind 0).
package unnamed;

import java.util.concurrent.Executor;

public final class BasicTextKt {
    private BasicTextKt() {
    }

    /**
     * overflow, softWrap, maxLines and minLines are ignored, which Compose's BasicText applies.
     */
    public static void BasicText(String text, Modifier modifier, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        Modifier base = (defaults & 2) != 0 ? ModifierCompanion.INSTANCE : modifier;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor);
            Executor executor = (Executor) composer.consume(CompositionLocals.textExecutor);
            if (executor != null) {
                executor.execute(new TaskRunnable(style, composer.consume(CompositionLocals.LocalLayoutDirection), text, composer.consume(CompositionLocals.LocalDensity), composer.consume(CompositionLocals.LocalFontFamilyResolver), 0));
            }
        } else {
            composer.useNode();
        }
        Updater.set(composer, ComposeUiNode.SetModifier, base.then(new ModifierElement(ModifierElement.TEXT, text, style)));
        composer.endGroup(true);
    }
}

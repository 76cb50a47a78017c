// Stand-in for Compose foundation's BasicText: a node whose modifier carries the text and its style (defaults bit 2: no modifier); a new text is measured ahead on the background text executor (TaskRunnable kind 0).
package unnamed;

import java.util.concurrent.Executor;

public final class o10 {
    private o10() {
    }

    public static void a(String text, g20 modifier, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        g20 base = (defaults & 2) != 0 ? d20.a : modifier;
        composer.U();
        if (composer.Q) {
            composer.j(re.b);
            Executor executor = (Executor) composer.i(tf.textExecutor);
            if (executor != null) {
                executor.execute(new TaskRunnable(style, composer.i(tf.n), text, composer.i(tf.k), composer.i(tf.h), 0));
            }
        } else {
            composer.e0();
        }
        sz.B(composer, re.c, base.c(new ModifierElement(ModifierElement.TEXT, text, style)));
        composer.p(true);
    }
}

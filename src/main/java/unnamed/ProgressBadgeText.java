/*
 * Composes one BasicText in weight 700, size 24 and FOREGROUND. done is passed in, not worked out
 * from completed and target, so the check mark follows the caller's flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The progress badge's text: completed cars of the target, with a check mark once done. */
public final class ProgressBadgeText implements Function2 {
    public final int completed;
    public final int target;
    public final boolean done;

    public ProgressBadgeText(int completed, int target, boolean done) {
        this.completed = completed;
        this.target = target;
        this.done = done;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if (composer.shouldRecompose((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            // With completed 3 and target 5 this shows "3/5"; when done it shows "5/5" followed by
            // a space and a check mark.
            BasicTextKt.BasicText(completed + "/" + target + (done ? " \u2713" : ""), null, ComposeGameScreens.defaultTextStyle(700, 24,
                    ComposeHelpers.packWithFloat(16), ScreenColors.FOREGROUND), 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Captures one MessageText call so the composer can run it again on its own. invoke ignores its
 * second argument and passes the new composer, the stored arguments and defaults. It sets the low
 * bit of changed and passes the result through RecomposeScope.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts ComposeHelpers.MessageText with its arguments.
 */
public final class MessageTextRestart implements Function2<Object, Object, Object> {
    public final String text;
    public final int fontSize;
    public final long color;
    public final WeightCode fontWeight;
    public final int changed;
    public final int defaults;

    public MessageTextRestart(String text, int fontSize, long color, WeightCode fontWeight, int changed, int defaults) {
        this.text = text;
        this.fontSize = fontSize;
        this.color = color;
        this.fontWeight = fontWeight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ComposeHelpers.MessageText(text, fontSize, color, fontWeight, (Composer) composer, RecomposeScope.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/*
 * One-argument lambda that measures a Wrapper scope with a stored index: modes 0 to 2 all call
 * measureWith, and any other mode calls measureWithMin.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedCall extends Lambda implements Function1 {

    public final int mode;
    public final int index;

    public IndexedCall(int index, int mode) {
        // Arity 1 tells the Kotlin Lambda base how many parameters invoke takes.
        super(1);
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.mode) {
        case 0:
            return ((Wrapper)scope).measureWith(index);
        case 1:
            return ((Wrapper)scope).measureWith(index);
        case 2:
            return ((Wrapper)scope).measureWith(index);
        default:
            return ((Wrapper)scope).measureWithMin(index);
        }
    }
}

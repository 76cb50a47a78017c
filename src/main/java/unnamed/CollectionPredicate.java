/*
 * Wraps a collection as a one-argument function: modes 0 and 1 test whether the input is in it,
 * and other modes trim an input list down to it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {

    public CollectionPredicate(int mode, Collection collection) { this.mode = mode; this.collection = collection; }
    @Override
    public final Object invoke(Object input) {
        boolean result;
        switch (this.mode) {
            case 0:
                result = this.collection.contains(input);
                break;
            case 1:
                result = this.collection.contains(input);
                break;
            case 2:
            default:
                List list = (List)input;
                // retainAll edits the input list in place and returns true only if something was
                // removed; e.g. [1,2,3] with {2} leaves [2] and returns true.
                result = list.retainAll(this.collection);
                break;
        }
        return result;
    }

    public final int mode;

    public final Collection collection;

}

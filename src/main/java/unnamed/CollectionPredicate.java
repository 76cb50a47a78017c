package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {

    public CollectionPredicate(int mode, Collection collection) { this.mode = mode; this.collection = collection; }
    @Override
    public final Object invoke(Object input) {
        boolean r0;
        Object testResult = input;
        // Modes 0 and 1 only test membership; any other mode treats the input as a List and
        // changes it.
        switch (this.mode) {
            case 0:
                r0 = this.collection.contains(testResult);
                break;
            case 1:
                r0 = this.collection.contains(testResult);
                break;
            case 2:
            default:
                // retainAll drops elements of the input list that the collection lacks and returns
                // true only if something was removed.
                List list = (List)testResult;
                Collection ref = this.collection;
                r0 = list.retainAll(ref);
                break;
        }
        return r0;
    }

    public final int mode;

    public final Collection collection;

}

// Stand-in for kotlin.collections.CollectionsKt.addAll.
package unnamed;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean addAll(Collection collection, Iterable items) {
        boolean changed = false;
        for (Object item : items) {
            changed |= collection.add(item);
        }
        return changed;
    }
}

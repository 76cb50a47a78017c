// Stand-in for kotlin.collections.CollectionsKt.addAll and listOf(vararg).
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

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

    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }
}

// Stand-in for kotlin.collections.CollectionsKt: list helpers.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            LeadingKind.failEmpty();
        }
        return list.get(list.size() - 1);
    }

    public static List toList(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    public static List toMutableList(Collection collection) {
        return new ArrayList(collection);
    }

    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            list.sort(comparator);
        }
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        List list = toList(iterable);
        list.sort(comparator);
        return list;
    }
}

package unnamed;

import java.util.Collection;
import java.util.List;

public final class GlUtilKt {
    private GlUtilKt() {
    }

    /** Kotlin's shuffled(random): a new list in Fisher-Yates order from the last index down. */
    public static List shuffled(Iterable items, RandomSource random) {
        List list = ListUtils.toList(items);
        for (int i = list.size() - 1; i >= 1; i--) {
            int j = random.nextInt(i + 1);
            list.set(j, list.set(i, list.get(j)));
        }
        return list;
    }

    /** Kotlin's collectionSizeOrDefault(10). */
    public static int capacityOf(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}

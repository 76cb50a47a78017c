package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Top-level helpers the code calls through one class.
 */
public final class GlUtilKt {
    private GlUtilKt() {
    }

    /**
     * Starts block as a coroutine in scope. Mask bit 1 means the default (empty) context; the start is always
     * the default one (mask bit 2).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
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

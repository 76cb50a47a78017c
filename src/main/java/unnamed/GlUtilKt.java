package unnamed;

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
}

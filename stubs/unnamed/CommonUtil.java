// Stand-in for helpers the code calls through one class: kotlinx.coroutines.CoroutineExceptionHandlerKt, and Compose ui-graphics' Color(Long) and Color(Int) (ms0.d, ms0.c).
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CommonUtil {
    private CommonUtil() {
    }

    // The context's exception handler if it has one, else the thread's uncaught-exception handler.
    public static void handleCoroutineException(ExecutionContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context.context, exception);
    }

    // ARGB into the packed colour's high 32 bits.
    public static long colorFromLong(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long colorFromInt(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }
}

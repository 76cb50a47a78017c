// Stand-in for kotlinx.coroutines.CoroutineExceptionHandlerKt under the name the code uses.
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CommonUtil {
    private CommonUtil() {
    }

    // The context's exception handler if it has one, else the thread's uncaught-exception handler.
    public static void handleCoroutineException(ExecutionContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context.context, exception);
    }
}

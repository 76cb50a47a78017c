// Stand-in for Compose runtime's withFrameNanos on Android's Choreographer: suspends until the next frame, then runs onFrame with its time.
package unnamed;

import android.view.Choreographer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class MonotonicFrameClock {
    private MonotonicFrameClock() {
    }

    public static Object withFrameNanos(Function1 onFrame, Continuation continuation) {
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        waiter.initCancellability();
        // Choreographer.getInstance() takes the calling thread's choreographer and needs a Looper
        // thread; Compose's AndroidUiFrameClock uses the choreographer it was built with.
        Choreographer choreographer = Choreographer.getInstance();
        Choreographer.FrameCallback callback = frameTimeNanos -> {
            Object result;
            try {
                result = onFrame.invoke(frameTimeNanos);
            } catch (Throwable failure) {
                result = ResultKt.createFailure(failure);
            }
            waiter.resumeWith(result);
        };
        choreographer.postFrameCallback(callback);
        waiter.invokeOnCancellation(cause -> {
            choreographer.removeFrameCallback(callback);
            return Unit.INSTANCE;
        });
        return waiter.getResult();
    }
}

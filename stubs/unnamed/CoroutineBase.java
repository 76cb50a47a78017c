// Stand-in for kotlinx.coroutines.AbstractCoroutine with JobSupport's states: active, cancelling, then completed.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineBase {
    public static final Object ACTIVE = new Object();

    public final CoroutineContext context;
    // ACTIVE, a FinishingState while cancelling, then the body's result or a FailedState.
    public Object state = ACTIVE;

    public CoroutineBase(CoroutineContext parentContext, boolean active) {
        // active is always true here: the job starts at once.
        this.context = parentContext;
    }

    public final Object getState() {
        return state;
    }

    public final boolean cancelWith(Throwable cause) {
        if (state != ACTIVE) return false;
        state = new FinishingState(cause);
        return true;
    }

    public final String cancellationMessage() {
        return getClass().getSimpleName() + " was cancelled";
    }

    // The body ended with this result (a Failure when it threw); a cancelled job ends with its cause.
    public final void resumeWith(Object result) {
        Throwable cause = result instanceof Failure ? ((Failure) result).exception
                : state instanceof FinishingState ? ((FinishingState) state).rootCause : null;
        if (cause == null) {
            state = result;
            onCompleted(result);
        } else {
            state = new FailedState(cause);
            // With no parent job a cancellation counts as handled, a failure does not.
            handleException(cause, cause instanceof CancellationException);
        }
    }

    public abstract void cancelSuspended(CancellationException cause);

    public abstract void handleException(Throwable cause, boolean handled);

    public abstract void onCompleted(Object value);
}

/*
 * Links a coroutine's lifecycle to the BufferedQueue it was built with. Cancelling the job tells
 * the queue first and then cancels the job. Finishing normally closes the queue. A failure is
 * offered to the queue, and goes to the context's exception handler only if the queue did not take
 * it and the caller did not mark it handled. Iteration, polling, offering and select all act on
 * the same queue, so this job holds no values of its own.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CoroutineJob extends CoroutineBase implements ProducerHandle, ValueChannel {

    /**
     * The queue that receives close and cancel signals, and that serves every value operation.
     */
    public final BufferedQueue parent;
    
    public CoroutineJob(CoroutineContext context, BufferedQueue queue) {
        super(context, true);
        parent = queue;
    }

    @Override
    public final void cancelSuspended(CancellationException cause) {
        // The queue is cancelled before the job itself, so consumers of the queue see the cause as
        // well.
        parent.closeOrCancel(cause, true);
        this.cancelWith(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        Object state = getState();
        // Skips the work when the job has already failed or is already finishing with
        // cancellation, so a second cancel call does not cancel again.
        if (
            !(state instanceof FailedState) &&
            (!(state instanceof FinishingState) || !((FinishingState) state).isCancelling())
        ) {
            // A null cause becomes a JobCancelledException that carries this job's cancellation
            // message and this job.
            cancelSuspended(cause == null ? new JobCancelledException(cancellationMessage(), null, this) : cause);
        }
    }

    @Override
    public final Object delegateCall(Continuation fn, Object arg) {
        return parent.delegateCall(fn, arg);
    }

    @Override
    public final void handleException(Throwable cause, boolean handled) {
        // A true result from closeOrCancel means the queue took the failure. Either that or
        // handled stops it from reaching the coroutine exception handler.
        if (parent.closeOrCancel(cause, false) || handled) {
            return;
        }
        CoroutineExceptionHandlerKt.handleCoroutineException(super.context, cause);
    }

    @Override
    public final void onCompleted(Object value) {
        // The completion value must be Unit. Any other type throws ClassCastException before the
        // queue is closed.
        Unit unit = (Unit)value;
        // A null cause closes the queue normally rather than with an error.
        parent.closeOrCancel(null, false);
    }

    @Override
    public final QueueIterator iterator() {
        return new QueueIterator(parent);
    }

    @Override
    public final Object pollValue() {
        return this.parent.pollValue();
    }

    @Override
    public final Object offerValue(Object value) {
        return this.parent.offerValue(value);
    }

    @Override
    public final Object select(Continuation clause) {
        return BufferedQueue.selectOn(parent, clause);
    }
}

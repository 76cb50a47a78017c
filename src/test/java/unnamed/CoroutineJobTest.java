/*
 * Drives a CoroutineJob that feeds a BufferedQueue through three endings: normal completion,
 * cancellation and failure. Each job is built by job(), which installs an exception handler that
 * adds every error it receives to reported, so each test can check whether anything reached the
 * handler. The tests fill and drain the queue through the job, end it with resumeWith, then read
 * what is left through iterator().
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import org.junit.Test;

import kotlin.Unit;

public class CoroutineJobTest {
    /**
     * Only the handler from job() adds to this list, and JUnit 4 creates a new test instance per
     * method, so each test starts with it empty.
     */
    private final List<Throwable> reported = new ArrayList<>();

    private CoroutineJob job(BufferedQueue queue) {
        return new CoroutineJob(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
            reported.add(e);
            return kotlin.Unit.INSTANCE;
        }), queue);
    }

    @Test
    public void producesIntoTheQueueAndClosesItOnCompletion() {
        CoroutineJob job = job(new BufferedQueue());
        job.offerValue(1);
        // delegateCall with a null first argument still enqueues 2, as the later read of [2, 3]
        // shows.
        job.delegateCall(null, 2);
        job.offerValue(3);
        // Polling removes 1, which leaves only 2 and 3 for the iterator after completion.
        assertEquals(1, job.pollValue());
        job.resumeWith(Unit.INSTANCE);
        // Completing the job closes the queue, so later offers return FAILED while values already
        // buffered stay readable.
        assertSame(BufferedQueue.FAILED, job.offerValue(4));
        List got = new ArrayList();
        for (QueueIterator it = job.iterator(); it.hasNext(); ) got.add(it.next());
        assertEquals(List.of(2, 3), got);
        assertTrue(reported.isEmpty());
    }

    @Test
    public void cancellingCancelsTheQueueOnceAndIsNotReported() {
        BufferedQueue queue = new BufferedQueue();
        CoroutineJob job = job(queue);
        job.offerValue(1);
        job.cancel(null);
        Throwable first = queue.cause;
        assertEquals("CoroutineJob was cancelled", first.getMessage());
        assertTrue(((FinishingState) job.getState()).isCancelling());
        // A second cancel keeps the first root cause, so the message from cancel(null) survives.
        job.cancel(new CancellationException("again"));
        assertSame(first, ((FinishingState) job.getState()).rootCause);
        assertSame(BufferedQueue.FAILED, job.pollValue());
        assertThrows(JobCancelledException.class, job.iterator()::hasNext);
        job.resumeWith(Unit.INSTANCE);
        assertSame(first, ((FailedState) job.getState()).cause);
        assertTrue(reported.isEmpty());
    }

    @Test
    public void failureClosesTheQueueOrElseReachesTheHandler() {
        CoroutineJob job = job(new BufferedQueue());
        job.offerValue(1);
        IllegalStateException boom = new IllegalStateException("boom");
        job.resumeWith(new Failure(boom));
        assertTrue(reported.isEmpty());
        QueueIterator it = job.iterator();
        assertTrue(it.hasNext());
        assertEquals(1, it.next());
        // Once the buffered 1 is drained, hasNext rethrows the failure's cause instead of
        // returning false.
        assertThrows(IllegalStateException.class, it::hasNext);

        BufferedQueue gone = new BufferedQueue();
        // This queue is already cancelled before the job fails, so it cannot take the cause and
        // the failure falls through to the handler.
        gone.closeOrCancel(null, true);
        job(gone).resumeWith(new Failure(boom));
        assertEquals(List.of(boom), reported);
    }
}

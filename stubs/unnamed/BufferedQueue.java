// Stand-in for kotlinx.coroutines.channels.BufferedChannel with an unlimited buffer; where the real channel suspends a receiver, this one blocks the thread.
package unnamed;

import java.util.LinkedList;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BufferedQueue {
    // The failed result of pollValue and offerValue (kotlinx ChannelResult.failed).
    public static final Object FAILED = new Object();

    public final LinkedList buffer = new LinkedList();
    public boolean closed;
    public Throwable cause;

    // The first close or cancel wins; a cancel also drops the buffered elements.
    public synchronized boolean closeOrCancel(Throwable cause, boolean cancel) {
        if (closed) return false;
        closed = true;
        this.cause = cause;
        if (cancel) buffer.clear();
        notifyAll();
        return true;
    }

    // send: the buffer has no limit, so it never waits.
    public Object delegateCall(Continuation continuation, Object element) {
        if (offerValue(element) == FAILED) rethrow(cause != null ? cause : new ClosedSendChannelException("Channel was closed"));
        return Unit.INSTANCE;
    }

    /**
     * A closed queue gives FAILED, where kotlinx's trySend gives a closed result carrying the
     * cause.
     */
    public synchronized Object offerValue(Object element) {
        if (closed) return FAILED;
        buffer.add(element);
        notifyAll();
        return Unit.INSTANCE;
    }

    /**
     * Empty gives FAILED even after a close; kotlinx's tryReceive then gives a closed result.
     */
    public synchronized Object pollValue() {
        return buffer.isEmpty() ? FAILED : buffer.poll();
    }

    // receive
    public static Object selectOn(BufferedQueue queue, Continuation receiver) {
        return queue.take();
    }

    // Waits for an element or the close; after a close with a cause, throws it once the buffer is empty.
    public synchronized boolean awaitElement() {
        try {
            while (buffer.isEmpty() && !closed) wait();
        } catch (InterruptedException e) {
            rethrow(e);
        }
        if (buffer.isEmpty() && cause != null) rethrow(cause);
        return !buffer.isEmpty();
    }

    public synchronized Object take() {
        if (!awaitElement()) throw new ClosedReceiveChannelException("Channel was closed");
        return buffer.poll();
    }

    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

// Stand-in for kotlinx.coroutines.channels.Channel: the members CoroutineJob forwards to its queue.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public interface ValueChannel {
    void cancel(CancellationException cause);

    Object delegateCall(Continuation continuation, Object element);

    QueueIterator iterator();

    Object pollValue();

    Object offerValue(Object element);

    Object select(Continuation receiver);
}

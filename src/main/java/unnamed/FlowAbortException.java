/*
 * Cancellation exception that stores the collector whose collection is stopped early. It keeps an
 * empty stack trace instead of capturing one, which makes it cheap to create.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

/*
 * Internal exception for aborting collection early.
 */
public final class FlowAbortException
        extends CancellationException {

    public final transient Object collector;

    public FlowAbortException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

// Stand-in for a kotlinx.coroutines job handle that is cancelled with a cause.
package unnamed;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

public final class Canceller {
    public final Job job;

    public Canceller(Job job) {
        this.job = job;
    }

    public void cancel(Throwable cause) {
        job.cancel(ExceptionsKt.CancellationException("Cancelled", cause));
    }
}

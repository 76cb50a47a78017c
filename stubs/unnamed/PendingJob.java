// Stand-in for a kotlinx.coroutines holder of a pending job handle, cleared when it completes.
package unnamed;

public final class PendingJob {
    public Canceller job;

    public PendingJob(Canceller job) {
        this.job = job;
    }
}

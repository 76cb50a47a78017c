// Stand-in for Compose runtime's Snapshot: an isolated view of snapshot state (id, invalid ids, observers).
package unnamed;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public abstract class Snapshot {
    // A record is visible when its id is not 0, at most id and not in invalid. Both are replaced,
    // never changed in place, and invalid is written before id (readers read id first).
    public volatile long id;
    public volatile Set<Long> invalid;
    // The lowest id this snapshot may still read; older records hidden by newer ones are reused.
    public long pin;
    public Function1 readObserver;
    public Function1 writeObserver;
    public int writeCount;
    public final Set<StateWithRecords> modified = new HashSet<>();
    public boolean disposed;

    Snapshot(long id, Set<Long> invalid, Function1 readObserver, Function1 writeObserver) {
        this.invalid = invalid;
        this.id = id;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
        pin = Snapshots.lowest(invalid, id);
    }

    public long getId() {
        return id;
    }

    // Makes this the thread's current snapshot and returns the previous one (null for the root).
    public Snapshot makeCurrent() {
        Snapshot previous = Snapshots.threadSnapshot.get();
        Snapshots.threadSnapshot.set(this);
        return previous;
    }

    public static void restoreCurrent(Snapshot previous) {
        Snapshots.threadSnapshot.set(previous);
    }

    public abstract void dispose();
}

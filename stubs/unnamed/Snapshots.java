// Stand-in for Compose runtime's snapshot functions (SnapshotKt): lock, current snapshot, record choice, writes.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class Snapshots {
    public static final Object lock = new Object();
    static final ThreadLocal<Snapshot> threadSnapshot = new ThreadLocal<>();
    // Ids 0 and 1 are the abandoned and the pre-existing record.
    static long nextId = 2;
    // Ids whose records a newly taken snapshot must not see.
    static final Set<Long> open = new HashSet<>();
    // Snapshots not yet applied or disposed; their pins keep old records from reuse.
    static final ArrayList<Snapshot> active = new ArrayList<>();
    public static final RootSnapshot root = new RootSnapshot(nextId++);

    private Snapshots() {
    }

    public static Snapshot currentSnapshot() {
        Snapshot snapshot = threadSnapshot.get();
        return snapshot != null ? snapshot : root;
    }

    // The newest record visible to a snapshot with this id and these invalid ids, or null.
    static StateRecord readable(StateRecord head, long id, Set<Long> invalid) {
        StateRecord found = null;
        for (StateRecord r = head; r != null; r = r.next) {
            long rid = r.snapshotId;
            if (rid != 0 && rid <= id && !invalid.contains(rid) && (found == null || found.snapshotId < rid)) {
                found = r;
            }
        }
        return found;
    }

    public static StateRecord readable(StateRecord head, StateWithRecords state) {
        Snapshot snapshot = currentSnapshot();
        if (snapshot.readObserver != null) {
            snapshot.readObserver.invoke(state);
        }
        return current(head, snapshot);
    }

    public static StateRecord current(StateRecord head) {
        return current(head, currentSnapshot());
    }

    static StateRecord current(StateRecord head, Snapshot snapshot) {
        long id = snapshot.id;
        StateRecord record = readable(head, id, snapshot.invalid);
        // A miss throws at once, unlike Compose, which first reads again under the lock.
        if (record == null) {
            throw new IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied");
        }
        return record;
    }

    // Under the lock: the record the snapshot writes to; the caller sets its value.
    public static StateRecord writableRecord(StateRecord head, StateWithRecords state, Snapshot snapshot, StateRecord candidate) {
        long id = snapshot.id;
        if (candidate.snapshotId == id) {
            return candidate;
        }
        StateRecord record = unusedRecord(state);
        if (record == null) {
            record = candidate.create();
            record.next = state.firstStateRecord();
            state.assignRecord(record);
        }
        record.snapshotId = id;
        snapshot.modified.add(state);
        return record;
    }

    // Under the lock: an abandoned record, or the older of two that every snapshot sees past.
    static StateRecord unusedRecord(StateWithRecords state) {
        long limit = nextId;
        for (int i = 0; i < active.size(); i++) {
            limit = Math.min(limit, active.get(i).pin);
        }
        StateRecord valid = null;
        for (StateRecord r = state.firstStateRecord(); r != null; r = r.next) {
            if (r.snapshotId == 0) {
                return r;
            }
            if (r.snapshotId < limit) {
                if (valid == null) {
                    valid = r;
                } else {
                    return r.snapshotId < valid.snapshotId ? r : valid;
                }
            }
        }
        return null;
    }

    public static void notifyWrite(Snapshot snapshot, StateWithRecords state) {
        snapshot.writeCount++;
        if (snapshot.writeObserver != null) {
            snapshot.writeObserver.invoke(state);
        }
    }

    // Under the lock: the root continues under a new id and sees every snapshot closed so far.
    static void advanceRoot() {
        open.remove(root.id);
        root.invalid = new HashSet<>(open);
        root.id = nextId++;
        open.add(root.id);
        root.pin = lowest(root.invalid, root.id);
        // The dropped changes reach no apply observer, unlike Compose, which passes the global
        // snapshot's changes to its apply observers when it advances it.
        root.modified.clear();
    }

    static Set<Long> withRange(Set<Long> ids, long from, long until) {
        Set<Long> result = new HashSet<>(ids);
        for (long i = from; i < until; i++) {
            result.add(i);
        }
        return result;
    }

    static long lowest(Set<Long> ids, long id) {
        long low = id;
        for (long i : ids) {
            low = Math.min(low, i);
        }
        return low;
    }
}

// Stand-in for Compose runtime's MutableSnapshot: a writable snapshot whose changes apply into its parent.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public class MutableSnapshot extends Snapshot {
    // null when the changes apply into the root snapshot.
    public final MutableSnapshot parent;
    // Ids this snapshot wrote under before it advanced, and ids of nested snapshots applied into it.
    public final Set<Long> previousIds = new HashSet<>();
    public boolean applied;

    MutableSnapshot(long id, Set<Long> invalid, MutableSnapshot parent, Function1 readObserver,
            Function1 writeObserver) {
        super(id, invalid, readObserver, writeObserver);
        this.parent = parent;
        Snapshots.open.add(id);
        Snapshots.active.add(this);
    }

    /**
     * Takes a child even from a disposed or applied snapshot; Compose's takeNestedMutableSnapshot
     * throws for those.
     */
    public MutableSnapshot takeNested(Function1 readObserver, Function1 writeObserver) {
        synchronized (Snapshots.lock) {
            long childId = Snapshots.nextId++;
            Set<Long> childInvalid = Snapshots.withRange(invalid, id + 1, childId);
            MutableSnapshot child = new MutableSnapshot(childId, childInvalid, this,
                    merged(readObserver, this.readObserver), merged(writeObserver, this.writeObserver));
            Set<Long> own = new HashSet<>(invalid);
            own.add(childId);
            invalid = own;
            // Writes made here from now on carry a newer id, which the child does not see.
            advance();
            return child;
        }
    }

    // Under the lock: continues under a new id; the old one stays this snapshot's.
    final void advance() {
        previousIds.add(id);
        long newId = Snapshots.nextId++;
        invalid = Snapshots.withRange(invalid, id + 1, newId);
        id = newId;
        Snapshots.open.add(newId);
    }

    public ApplyResult apply() {
        synchronized (Snapshots.lock) {
            if (parent != null && (parent.applied || parent.disposed)) {
                return new ApplyResult(this);
            }
            long targetId;
            Set<Long> targetInvalid;
            if (parent == null) {
                // What a snapshot taken now would see, root writes included.
                targetId = Snapshots.nextId;
                targetInvalid = new HashSet<>(Snapshots.open);
                targetInvalid.remove(Snapshots.root.id);
            } else {
                targetId = parent.id;
                targetInvalid = parent.invalid;
            }
            if (!mergeInto(targetId, targetInvalid)) {
                return new ApplyResult(this);
            }
            applied = true;
            Snapshots.active.remove(this);
            // No apply observer is called with the modified states here; Compose's global apply
            // notifies each registered apply observer.
            if (parent == null) {
                Snapshots.open.remove(id);
                Snapshots.open.removeAll(previousIds);
                Snapshots.advanceRoot();
            } else {
                // The parent takes over this snapshot's changes and ids.
                parent.modified.addAll(modified);
                if (parent.id < id) {
                    parent.advance();
                }
                Set<Long> parentInvalid = new HashSet<>(parent.invalid);
                parentInvalid.remove(id);
                parentInvalid.removeAll(previousIds);
                parent.invalid = parentInvalid;
                parent.previousIds.add(id);
                parent.previousIds.addAll(previousIds);
            }
        }
        return ApplyResult.SUCCESS;
    }

    // Under the lock: checks each modified state against the target's current record.
    private boolean mergeInto(long targetId, Set<Long> targetInvalid) {
        Set<Long> start = new HashSet<>(invalid);
        start.add(id);
        start.addAll(previousIds);
        ArrayList<Object> merges = new ArrayList<>();
        for (StateWithRecords state : modified) {
            StateRecord first = state.firstStateRecord();
            StateRecord current = Snapshots.readable(first, targetId, targetInvalid);
            StateRecord previous = Snapshots.readable(first, id, start);
            if (current == null || previous == null || previous.snapshotId == 1 || current == previous) {
                continue;
            }
            StateRecord applied = Snapshots.readable(first, id, invalid);
            StateRecord result = state.mergeRecords(previous, current, applied);
            if (result == null) {
                return false;
            }
            if (result != applied) {
                merges.add(state);
                merges.add(result == current || result == previous ? result.create() : result);
            }
        }
        if (!merges.isEmpty()) {
            // Merged records get a new id, newer than the target's own records.
            advance();
            for (int i = 0; i < merges.size(); i += 2) {
                StateWithRecords state = (StateWithRecords) merges.get(i);
                StateRecord record = (StateRecord) merges.get(i + 1);
                record.snapshotId = id;
                record.next = state.firstStateRecord();
                state.assignRecord(record);
            }
        }
        return true;
    }

    @Override
    public void dispose() {
        synchronized (Snapshots.lock) {
            if (disposed) {
                return;
            }
            disposed = true;
            if (applied) {
                return;
            }
            // Abandoned: this snapshot's records become reusable and are never read.
            for (StateWithRecords state : modified) {
                for (StateRecord r = state.firstStateRecord(); r != null; r = r.next) {
                    if (r.snapshotId == id || previousIds.contains(r.snapshotId)) {
                        r.snapshotId = 0;
                    }
                }
            }
            Snapshots.active.remove(this);
            Snapshots.open.remove(id);
            Snapshots.open.removeAll(previousIds);
        }
    }

    static Function1 merged(Function1 a, Function1 b) {
        if (a == null || b == null || a == b) {
            return a == null ? b : a;
        }
        return value -> {
            a.invoke(value);
            return b.invoke(value);
        };
    }

    // Stand-in for Compose runtime's SnapshotApplyResult.
    public static final class ApplyResult {
        public static final ApplyResult SUCCESS = new ApplyResult(null);
        public final MutableSnapshot failed;

        ApplyResult(MutableSnapshot failed) {
            this.failed = failed;
        }

        public void check() {
            if (failed != null) {
                failed.dispose();
                // Compose throws SnapshotApplyConflictException here instead of
                // IllegalStateException.
                throw new IllegalStateException("Snapshot apply conflict: a state was changed in the snapshot and outside it");
            }
        }
    }
}

// Stand-in for Compose runtime's SnapshotMutableStateImpl (what mutableStateOf returns; ValueState in the animation code): an object snapshot state with a mutation policy.
package unnamed;

public final class ValueState extends StateObjectBase implements SnapshotState {
    public final EqualityPolicy policy;
    public Record state;

    public ValueState(Object value, EqualityPolicy policy) {
        this.policy = policy;
        Snapshot snapshot = Snapshots.currentSnapshot();
        Record record = new Record(snapshot.getId(), value);
        if (!(snapshot instanceof RootSnapshot)) {
            record.next = new Record(1L, value);
        }
        state = record;
    }

    @Override
    public final StateRecord firstStateRecord() {
        return state;
    }

    @Override
    public final void assignRecord(StateRecord record) {
        state = (Record) record;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        // In this stub, records with differing values give null at once. Compose's
        // SnapshotMutableStateImpl first asks the policy's merge for a combined value and returns
        // a new record holding it when merge gives one.
        return policy.policyEquals(((Record) current).value, ((Record) applied).value) ? current : null;
    }

    @Override
    public final EqualityPolicy getMutationPolicy() {
        return policy;
    }

    @Override
    public final Object getValue() {
        return ((Record) Snapshots.readable(state, this)).value;
    }

    // A value the policy calls equal to the current one is not written.
    @Override
    public final void setValue(Object value) {
        Record current = (Record) Snapshots.current(state);
        if (!policy.policyEquals(current.value, value)) {
            Snapshot snapshot;
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                ((Record) Snapshots.writableRecord(state, this, snapshot, current)).value = value;
            }
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return "MutableState(value=" + ((Record) Snapshots.current(state)).value + ")@" + hashCode();
    }

    public static final class Record extends StateRecord {
        public Object value;

        public Record(long snapshotId, Object value) {
            this.snapshotId = snapshotId;
            this.value = value;
        }

        @Override
        public final void assign(StateRecord other) {
            value = ((Record) other).value;
        }

        @Override
        public final StateRecord create() {
            return new Record(Snapshots.currentSnapshot().getId(), value);
        }
    }
}

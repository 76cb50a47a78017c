// Stand-in for Compose runtime's ParcelableSnapshotMutableLongState: a long snapshot state that parcels.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongHolder extends StateObjectBase implements SnapshotState, Parcelable {
    public static final Parcelable.Creator<LongHolder> CREATOR = new ParcelableCreator(4);
    public Record state;

    public LongHolder(long value) {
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
        return ((Record) current).value == ((Record) applied).value ? current : null;
    }

    @Override
    public final EqualityPolicy getMutationPolicy() {
        return EqualityPolicy.StructuralEqualityPolicy;
    }

    public final long getLongValue() {
        return ((Record) Snapshots.readable(state, this)).value;
    }

    public final void setLongValue(long value) {
        Record current = (Record) Snapshots.current(state);
        if (current.value != value) {
            Snapshot snapshot;
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                ((Record) Snapshots.writableRecord(state, this, snapshot, current)).value = value;
            }
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final Object getValue() {
        return getLongValue();
    }

    @Override
    public final void setValue(Object value) {
        setLongValue(((Number) value).longValue());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(getLongValue());
    }

    public static final class Record extends StateRecord {
        public long value;

        public Record(long snapshotId, long value) {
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

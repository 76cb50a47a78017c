package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableIntState
        extends StateObjectBase
        implements SnapshotState,
        StateWithRecords,
        Parcelable,
        IntValueHolder {
    public static final Parcelable.Creator<MutableIntState> CREATOR = new ParcelableCreator(3);
    public IntRecord state;

    public MutableIntState(int i) {
        Snapshot j = Snapshots.currentSnapshot();
        IntRecord record = new IntRecord(j.getId(), i);
        // Inside a non-root snapshot, a second record with id 1 holding the same value is chained
        // after the first.
        if (!(j instanceof RootSnapshot)) {
            record.next = new IntRecord(1L, i);
        }
        this.state = record;
    }

    @Override
    public final StateRecord firstStateRecord() {
        return this.state;
    }

    @Override
    public final StateRecord mergeRecords(
            StateRecord previous,
            StateRecord current,
            StateRecord applied) {
        // Concurrent writes merge only when both sides hold the same value. Otherwise null is
        // returned.
        if (((IntRecord) current).value ==
                ((IntRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final void assignRecord(StateRecord record) {
        // getClass throws on a null record before it is stored.
        record.getClass();
        this.state = (IntRecord) record;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final EqualityPolicy getMutationPolicy() {
        return EqualityPolicy.StructuralEqualityPolicy;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(getIntValue());
    }

    public final int getIntValue() {
        return ((IntRecord) Snapshots.readable(this.state, this)).value;
    }

    public final void setIntValue(int i) {
        IntRecord current = (IntRecord) Snapshots.current(this.state);
        // Writing an unchanged value skips both the record write and the write notification.
        if (current.value != i) {
            IntRecord record = this.state;
            Snapshot snapshot;
            // The writable record is obtained and written under the snapshot lock. Notification
            // happens after the lock is released.
            synchronized (Snapshots.lock) {
                Snapshot j = Snapshots.currentSnapshot();
                ((IntRecord) Snapshots.writableRecord(record, this, j, current)).value = i;
                snapshot = j;
            }
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object obj) {
        setIntValue(((Number) obj).intValue());
    }

    @Override
    public final String toString() {
        IntRecord record = this.state;
        return "MutableIntState(value=" + ((IntRecord) Snapshots.current(record)).value + ")@" +
                hashCode();
    }

    @Override
    public final void writeToParcel(
            Parcel parcel,
            int i) {
        // The parcel carries only the int value.
        parcel.writeInt(getIntValue());
    }
}

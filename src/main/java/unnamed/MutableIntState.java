/*
 * Snapshot-aware mutable int state. Its value lives in a chain of IntRecord versions starting at
 * state; reads pick the record visible to the current snapshot. Writes obtain a writable record
 * under the global snapshot lock and then notify the snapshot system. Concurrent changes merge
 * only when both sides hold the same int, and parcelling writes just the current value.
 */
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

    public MutableIntState(int value) {
        Snapshot snapshot = Snapshots.currentSnapshot();
        IntRecord record = new IntRecord(snapshot.getId(), value);
        // Outside the root snapshot, a second record with id 1 is chained behind the one for the
        // current snapshot, so the initial value also exists under that id.
        if (!(snapshot instanceof RootSnapshot)) {
            record.next = new IntRecord(1L, value);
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
        // Conflicting writes merge only when they agree: current is kept if its value equals
        // applied's; otherwise null is returned and no merged record is produced.
        if (((IntRecord) current).value ==
                ((IntRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final void assignRecord(StateRecord record) {
        // getClass acts as a null check, so a null record throws before it is stored.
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
        // Reads go through Snapshots.readable with this object, so the value returned is the one
        // visible to the current snapshot and the read is reported against this state.
        return ((IntRecord) Snapshots.readable(this.state, this)).value;
    }

    public final void setIntValue(int value) {
        IntRecord current = (IntRecord) Snapshots.current(this.state);
        // Writing a value equal to the current one is skipped, so no writable record is created
        // and no write is notified.
        if (current.value != value) {
            IntRecord record = this.state;
            Snapshot snapshot;
            // The writable record is obtained and updated under Snapshots.lock. Notification
            // happens after the lock is released, against the snapshot that was current at the
            // time of the write.
            synchronized (Snapshots.lock) {
                Snapshot currentSnapshot = Snapshots.currentSnapshot();
                ((IntRecord) Snapshots.writableRecord(record, this, currentSnapshot, current)).value = value;
                snapshot = currentSnapshot;
            }
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }

    @Override
    public final String toString() {
        return "MutableIntState(value=" + ((IntRecord) Snapshots.current(this.state)).value + ")@" +
                hashCode();
    }

    @Override
    public final void writeToParcel(
            Parcel parcel,
            int flags) {
        parcel.writeInt(getIntValue());
    }
}

// Stand-in for Compose runtime's IntStateStateRecord: the record of an int snapshot state.
package unnamed;

public final class IntRecord extends StateRecord {
    public int value;

    public IntRecord(long snapshotId, int value) {
        this.snapshotId = snapshotId;
        this.value = value;
    }

    @Override
    public final void assign(StateRecord other) {
        value = ((IntRecord) other).value;
    }

    @Override
    public final StateRecord create() {
        return new IntRecord(Snapshots.currentSnapshot().getId(), value);
    }
}

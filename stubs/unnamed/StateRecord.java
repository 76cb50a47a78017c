// Stand-in for Compose runtime's StateRecord: one value of a state, stamped with the snapshot that wrote it.
package unnamed;

public abstract class StateRecord {
    // 0 marks a record of an abandoned snapshot, 1 one that existed before every snapshot.
    public long snapshotId;
    public StateRecord next;

    public abstract void assign(StateRecord other);

    public abstract StateRecord create();
}

// Stand-in for Compose runtime's StateObject: a state that keeps one record per snapshot.
package unnamed;

public interface StateWithRecords {
    StateRecord firstStateRecord();

    // Makes the record the head of the list; the caller has set its next to the old head.
    void assignRecord(StateRecord record);

    // Returns the record to keep when two snapshots wrote the state, or null when they clash.
    StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied);
}

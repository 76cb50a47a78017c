// Stand-in for Compose runtime changelist.Operation: one recorded change, run against the slot table.
package unnamed;

public abstract class Operation {
    public final int ints;
    public final int objects;

    // defaultsMask is the Kotlin default-argument mask of the original constructor; unused.
    public Operation(int ints, int objects, int defaultsMask) {
        this.ints = ints;
        this.objects = objects;
    }

    public abstract void execute(OperationArgs args, Applier applier, SlotEditor writer, ChangeTracker tracker, OperationContext context);
}

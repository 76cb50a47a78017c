/*
 * Operation that writes one value into a new slot at the end of an anchored group's slot data. It
 * keeps the writer's current slot window pointing at the same data it pointed at before.
 * Remembered values are also registered with the change tracker.
 */
package unnamed;

public final class AppendSlot extends Operation {
    public static final AppendSlot INSTANCE = new AppendSlot(0, 2, 1);

    @Override
    public final void execute(OperationArgs args, Applier applier, SlotEditor writer, ChangeTracker tracker, OperationContext context) {
        Anchor anchor = (Anchor) args.getObject(0);
        Object value = args.getObject(1);
        if (value instanceof RememberedValue) {
            RememberedValue remembered = (RememberedValue) value;
            tracker.remembered.add(remembered);
            ((ObserverList) tracker.observers).add(remembered);
        }
        // Appending is refused while insertCount is non-zero; Errors.fail is called in that case.
        if (writer.insertCount != 0) {
            Errors.fail("Can only append a slot if not current inserting");
        }
        int slot = writer.currentSlot;
        int slotEnd = writer.currentSlotEnd;
        int index = writer.anchorIndex(anchor);
        // The data index where the group after the anchored one begins is where the new slot goes,
        // so it lands after this group's existing slots.
        int position = writer.dataIndex(writer.groups, writer.groupAddress(index + 1));
        writer.currentSlot = position;
        writer.currentSlotEnd = position;
        writer.insertSlots(1, index);
        // The saved window is bumped by one when it starts at or after the insertion point,
        // because the new slot pushes that data along; for example, slot 7 with position 5 becomes
        // 8, while slot 3 stays 3.
        if (slot >= position) {
            slot++;
            slotEnd++;
        }
        writer.slots[position] = value;
        writer.currentSlot = slot;
        writer.currentSlotEnd = slotEnd;
    }

    public AppendSlot(int ints, int objects, int defaultsMask) {
        super(ints, objects, defaultsMask);
    }
}

/*
 * Runs the slot operations against a hand-built SlotEditor and checks the arrays afterwards.
 * AppendSlot inserts a value into an anchored group's slots and records a remembered value;
 * PutValue applies a block to the applier's current node.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SlotOperationsTest {
    @Test
    public void appendSlotAddsToAnchoredGroupAndRecordsRemembered() {
        // Three groups whose slots start at 0, 2 and 3; the cursor is on the third group's slot.
        SlotEditor writer = new SlotEditor(new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 3}, new Object[] {"a", "b", "c", "d"});
        // The cursor covers the slot range from 3 up to 4.
        writer.currentSlot = 3;
        writer.currentSlotEnd = 4;
        ChangeTracker tracker = new ChangeTracker();
        RememberedValue remembered = new RememberedValue("x");
        // The value lands at index 2, between "b" and "c". Every later group start (groups[9] from
        // 2 to 3, groups[14] from 3 to 4) and the cursor shift up by one. The remembered value is
        // tracked both as remembered and as an observer.
        AppendSlot.INSTANCE.execute(new OperationArgs(new Anchor(-3), remembered), null, writer, tracker, null);
        assertArrayEquals(new Object[] {"a", "b", remembered, "c", "d"}, writer.slots);
        assertEquals(3, writer.groups[9]);
        assertEquals(4, writer.groups[14]);
        assertEquals(4, writer.currentSlot);
        assertEquals(5, writer.currentSlotEnd);
        assertEquals(List.of(remembered), tracker.remembered);
        assertTrue(tracker.observers.contains(remembered));

        // Once insertCount is nonzero, appending fails with IllegalStateException instead of
        // changing the arrays.
        writer.insertCount = 1;
        assertThrows(IllegalStateException.class,
                () -> AppendSlot.INSTANCE.execute(new OperationArgs(new Anchor(1), "y"), null, writer, tracker, null));
    }

    @Test
    public void putValueRunsBlockOnCurrentNode() {
        List<Object> node = new ArrayList<>();
        // The block receives the applier's current node and the value 5, so the node's list ends
        // up holding 5.
        PutValue.INSTANCE.execute(new OperationArgs(5, (kotlin.jvm.functions.Function2<List<Object>, Object, Object>) (n, v) -> n.add(v)),
                new Applier(node), null, null, null);
        assertEquals(List.of(5), node);
    }
}

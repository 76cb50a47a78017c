// Stand-in for Compose runtime SlotWriter: groups (5 ints each, data start at offset 4) and their slots.
package unnamed;

public final class SlotEditor {
    // Plain arrays without gaps: a group index is its address and data anchors are slot indices.
    public int[] groups;
    public Object[] slots;
    public int insertCount;
    public int currentSlot;
    public int currentSlotEnd;

    public SlotEditor(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
    }

    public int anchorIndex(Anchor anchor) {
        return anchor.location < 0 ? groups.length / 5 + anchor.location : anchor.location;
    }

    public int groupAddress(int index) {
        return index;
    }

    // The first slot of the group at this address; past the last group, the slot count.
    public int dataIndex(int[] groups, int address) {
        return address >= groups.length / 5 ? slots.length : groups[address * 5 + 4];
    }

    // Opens count empty slots at currentSlot for the group; the groups after it start later.
    public void insertSlots(int count, int group) {
        // Every call copies all slots into a new array, unlike SlotWriter, which opens the room
        // inside its slot gap.
        Object[] grown = new Object[slots.length + count];
        System.arraycopy(slots, 0, grown, 0, currentSlot);
        System.arraycopy(slots, currentSlot, grown, currentSlot + count, slots.length - currentSlot);
        slots = grown;
        for (int g = group + 1; g < groups.length / 5; g++) {
            groups[g * 5 + 4] += count;
        }
        if (currentSlotEnd >= currentSlot) {
            currentSlotEnd += count;
        }
    }
}

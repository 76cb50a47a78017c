/*
 * An immutable value record: column, slot, colour and endTime are fixed when the block is poured.
 */
package unnamed;

/** A poured block still standing in its car (column id, level slot) until its first cube starts at endTime. */
public final class Flash {
    public final int column;
    public final int slot;
    public final int color;
    public final float endTime;

    public Flash(int column, int slot, int color, float endTime) {
        this.column = column;
        this.slot = slot;
        this.color = color;
        this.endTime = endTime;
    }
}

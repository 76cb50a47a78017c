/*
 * startSlot equals the number of cubes left in the car: a car of four that poured its top two
 * gives 2.
 */
package unnamed;

/** A car's top run left as a train; startSlot is the level of the first poured cube (the cubes left in the car). */
public final class PourMove implements Move {
    public final int startSlot;
    public final Column column;
    public final TileMove tile;

    public PourMove(int startSlot, Column column, TileMove tile) {
        this.startSlot = startSlot;
        this.column = column;
        this.tile = tile;
    }
}

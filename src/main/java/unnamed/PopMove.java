/*
 * A record of one drop; all three fields are final and set once when the move is queued.
 */
package unnamed;

/** A train dropped one cube into level slot of a car. */
public final class PopMove implements Move {
    public final int slot;
    public final Column column;
    public final TileMove tile;

    public PopMove(int slot, Column column, TileMove tile) {
        this.slot = slot;
        this.column = column;
        this.tile = tile;
    }
}

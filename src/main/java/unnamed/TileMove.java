/*
 * Holds one belt train. Remaining, position and travel change as it moves and unloads, while id,
 * colour and source car stay fixed.
 */
package unnamed;

/** One train on the belt: remaining cubes of one colour at loop fraction position, travel loop fractions from its source car. */
public final class TileMove {
    public final int id;
    public final int color;
    public int remaining;
    /**
     * A fraction of the loop; multiplied by the layout's length it gives a distance along the
     * belt.
     */
    public float position;
    public final int sourceColumn;
    public float travel;

    public TileMove(int id, int color, int remaining, float position, int sourceColumn, float travel) {
        this.id = id;
        this.color = color;
        this.remaining = remaining;
        this.position = position;
        this.sourceColumn = sourceColumn;
        this.travel = travel;
    }
}

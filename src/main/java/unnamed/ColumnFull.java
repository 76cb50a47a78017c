/*
 * A Move carrying the car that has just filled up.
 */
package unnamed;

/** A car was completed: four cubes of one colour. */
public final class ColumnFull implements Move {
    public final Column column;

    public ColumnFull(Column column) {
        this.column = column;
    }
}

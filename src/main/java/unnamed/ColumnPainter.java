/*
 * Plain value object built per car for drawColumn, which draws from left and top in pixels.
 */
package unnamed;

/** A car on the flat board: the car and the pixel position of its top-left corner. */
public final class ColumnPainter {
    public final Column column;
    public final float left;
    public final float top;

    public ColumnPainter(Column column, float left, float top) {
        this.column = column;
        this.left = left;
        this.top = top;
    }
}

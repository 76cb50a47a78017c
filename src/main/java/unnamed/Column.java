/*
 * A car's state, kept as a list of colour values with index 0 at the bottom; ColumnDrawing reads
 * values and selected to draw it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One car: up to four cubes, bottom to top. A completed car holds four cubes of one colour and
 * takes no part any more. The lowest selected cubes are hidden.
 */
public final class Column {
    public final int id;
    public final boolean top;
    public final float x;
    public final ArrayList<Integer> values = new ArrayList<>();
    public boolean completed;
    public int selected;

    public Column(int id, boolean top, float x) {
        this.id = id;
        this.top = top;
        this.x = x;
    }

    /** Length of the run of equal cubes on top, the cubes a tap pours. */
    public final int removableCount() {
        int size = values.size();
        int run = 0;
        // Compares against the top value: for [1, 2, 2] the run is 2, and an empty car gives 0
        // without reading values.
        while (run < size && values.get(size - 1 - run).equals(values.get(size - 1))) {
            run++;
        }
        return run;
    }

    /** What a tap would pour; nothing for a completed car. */
    public final int count() {
        return completed ? 0 : removableCount();
    }
}

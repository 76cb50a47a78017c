/*
 * Computes the board size and the belt's path from the car count, and places each car, its belt
 * slot and its four cube levels. Every coordinate comes from the margin 52, PITCH, GAP, HEIGHT and
 * inset. pointAt walks eight segments whose lengths add up to length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Board geometry for a number of cars. The belt's spine is a rounded rectangle: straights at
 * y = 52 and y = bottom, x = 52 and x = right, corners of radius inset. Loop fractions run from
 * the start of the top straight clockwise (as Simulation.pathProgress measures them). Up to four
 * cars stand in one row facing the bottom straight; more fill a top row of (n + 1) / 2 facing the
 * top straight and a bottom row. Cars hold four levels of 60.5, level 0 farthest from the belt.
 */
public final class Layout {
    static final float PITCH = 150;
    static final float HALF_WIDTH = 56;
    static final float HEIGHT = 242;
    static final float GAP = 62;

    public final boolean open;
    public final float inset = 60;
    public final float right;
    public final float bottom;
    public final float width;
    public final float depth;
    public final float minX;
    public final float maxX;
    public final float length;
    /** Share of the loop the visible belt covers: open boards hide the left side. */
    public final float span;
    /** x of the open ends, less 52. */
    public final float startX;

    public Layout(int columnCount, boolean open) {
        this.open = open;
        // For example, three cars give row 3, right = 52 + 450 + 80 = 582 and bottom = 52 + 62 +
        // 242 + 62 = 418. Six cars keep row 3, but bottom grows by 282 to 700 for the second row.
        int row = columnCount <= 4 ? columnCount : (columnCount + 1) / 2;
        right = 52 + row * PITCH + 80;
        bottom = 52 + GAP + HEIGHT + GAP + (columnCount <= 4 ? 0 : HEIGHT + 40);
        width = right + 52;
        depth = bottom + 52;
        minX = 0;
        maxX = width;
        float runW = right - 52 - 2 * inset;
        float runH = bottom - 52 - 2 * inset;
        // For three cars, runW = 410 and runH = 246, so length = 820 + 492 + 2π·60 ≈ 1689.
        length = 2 * runW + 2 * runH + (float) (2 * Math.PI * inset);
        // An open board leaves out the left straight and two quarter corners; for three cars that
        // gives (820 + 246 + 188.5) / 1689 ≈ 0.743.
        span = open ? (2 * runW + runH + (float) (Math.PI * inset)) / length : 1;
        startX = inset;
    }

    /** Centre x of each car in a row of count cars, ascending, centred on the board. */
    public final List<Float> offsets(int count) {
        ArrayList<Float> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Centres are spaced by PITCH around (52 + right) / 2. For three cars on a board with
            // right = 582 they are 167, 317 and 467.
            list.add((52 + right) / 2 + (i - (count - 1) / 2.0f) * PITCH);
        }
        return list;
    }

    /** Point (x, y) on the spine at a loop fraction, taken modulo 1. */
    public final void pointAt(float fraction, float[] out) {
        float runW = right - 52 - 2 * inset;
        float runH = bottom - 52 - 2 * inset;
        float arc = (float) (Math.PI * inset / 2);
        // The double modulo also maps negative fractions into [0, 1), so −0.25 lands at 0.75 of
        // the loop.
        float d = ((fraction % 1 + 1) % 1) * length;
        float left = 52 + inset;
        float top = 52 + inset;
        float r = right - inset;
        float b = bottom - inset;
        float[] runs = {runW, arc, runH, arc, runW, arc, runH, arc};
        int part = 0;
        // part stops at 7, so any distance left over from float rounding stays on the last corner
        // and never runs past the array.
        while (part < 7 && d >= runs[part]) {
            d -= runs[part++];
        }
        double a = d / inset;
        switch (part) {
            // Fraction 0 gives (52 + inset, 52), the left end of the top straight. Each corner
            // case circles a centre inset away from both straights.
            case 0: out[0] = left + d; out[1] = 52; break;
            case 1: out[0] = r + inset * (float) Math.sin(a); out[1] = top - inset * (float) Math.cos(a); break;
            case 2: out[0] = right; out[1] = top + d; break;
            case 3: out[0] = r + inset * (float) Math.cos(a); out[1] = b + inset * (float) Math.sin(a); break;
            case 4: out[0] = r - d; out[1] = bottom; break;
            case 5: out[0] = left - inset * (float) Math.sin(a); out[1] = b + inset * (float) Math.cos(a); break;
            case 6: out[0] = 52; out[1] = b - d; break;
            default: out[0] = left - inset * (float) Math.cos(a); out[1] = top - inset * (float) Math.sin(a); break;
        }
    }

    /** Loop fraction of the belt point beside a car. */
    public final float slotFraction(Column column) {
        return Simulation.pathProgress(this, column.x, column.top ? 52 : bottom);
    }

    /** A car's rectangle {left, top, right, bottom}; board y is world z. */
    public final float[] columnBounds(Column column) {
        float y = column.top ? 52 + GAP : bottom - GAP - HEIGHT;
        return new float[] {column.x - HALF_WIDTH, y, column.x + HALF_WIDTH, y + HEIGHT};
    }

    /** Board y where level index of a car begins; the top level lies next to the belt. */
    public static float slotTop(Column column, float[] bounds, int index) {
        // Four levels of 60.5 fill HEIGHT (242). A top-row car reverses the order, so its level 0
        // starts at bounds[1] + 181.5.
        return bounds[1] + (column.top ? 3 - index : index) * 60.5f;
    }
}

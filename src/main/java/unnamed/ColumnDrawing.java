/*
 * Static drawing helper: drawColumn lays out one car from its painter's corner, the cube side and
 * the level count, and pack builds the packed float pairs the CanvasScope calls take.
 */
package unnamed;

import java.util.List;

/** Draws one car of the flat (2-D) board: body, cubes bottom to top, hidden cubes grey, and a ring on the highlighted car. */
public final class ColumnDrawing {
    static final long HIDDEN = CommonUtil.colorFromLong(0xFF9E9E9EL);

    private ColumnDrawing() {
    }

    /** cell is the cube side in pixels; levels the number of cubes a car holds; colors the cube colours (Ids). */
    public static void drawColumn(CanvasScope scope, ColumnPainter painter, ColumnStyle style, Object cell, int highlighted, int levels, List colors) {
        Column column = painter.column;
        float side = ((Number) cell).floatValue();
        float pad = side * 0.1f;
        // The body is one cube wide and levels cubes tall plus a pad on each side: side 40 and 4
        // levels give pad 4 and a 48 by 168 body.
        float height = levels * side + 2 * pad;
        long topLeft = pack(painter.left, painter.top);
        long size = pack(side + 2 * pad, height);
        long corner = pack(style.corner, style.corner);
        CanvasScope.drawRoundRectDefault(scope, style.bodyColor, topLeft, size, corner, null, 16);
        for (int i = 0; i < column.values.size(); i++) {
            long color = i < column.selected ? HIDDEN : ((Ids) colors.get(column.values.get(i))).value;
            // Cube i sits levels-1-i cubes below the top, so cube 0 is at the bottom; each cube is
            // inset by pad/2 and drawn side-pad tall, leaving a pad-wide gap between cubes.
            float y = painter.top + pad + (levels - 1 - i) * side;
            CanvasScope.drawRectDefault(scope, color, pack(painter.left + pad, y + pad / 2), pack(side, side - pad), 0);
        }
        if (column.id == highlighted) {
            CanvasScope.drawRoundRectDefault(scope, Palette.highlight, topLeft, size, corner, new StrokeStyle(style.outline, 18), 0);
        }
    }

    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}

// Stand-in for Compose UI's drawscope Stroke: a stroke width with its cap and join.
package unnamed;

import android.graphics.Paint;

public final class StrokeStyle {
    public final float width;
    public final Paint.Cap cap;
    public final Paint.Join join;

    // The mask is Stroke's default-argument mask: 30 gives only the width (butt cap, miter join);
    // 18 also gives the cap (bit 2) and the join (bit 3), whose values the calls no longer carry:
    // the game's strokes give round ones.
    public StrokeStyle(float width, int mask) {
        this.width = width;
        this.cap = (mask & 4) != 0 ? Paint.Cap.BUTT : Paint.Cap.ROUND;
        this.join = (mask & 8) != 0 ? Paint.Join.MITER : Paint.Join.ROUND;
    }
}

// Stand-in for Compose UI's DrawScope: draws onto its draw state's android.graphics.Canvas with android.graphics.Paint.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

// Offsets and sizes are packed longs: x or width float bits high, y or height low. Colours are
// packed Compose colours (sRGB ARGB in the high 32 bits). An int mask is a Kotlin default-argument
// mask: a set bit means the argument was left at its default.
public class CanvasScope {
    public final DrawState drawState;
    // Pixels per dp.
    public final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CanvasScope(DrawState drawState) {
        // Density 1, so toPx returns dp unchanged; Compose's DrawScope takes the density of the
        // node it draws.
        this(drawState, 1.0f);
    }

    public CanvasScope(DrawState drawState, float density) {
        this.drawState = drawState;
        this.density = density;
    }

    public DrawState getDrawState() {
        return drawState;
    }

    public long getSize() {
        return drawState.getSize();
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public void drawCircle(float radius, long color, long center) {
        canvas().drawCircle(unpackFloat1(center), unpackFloat2(center), radius, paint(color, null));
    }

    public void drawLine(long color, long start, long end, float width) {
        Paint p = paint(color, null);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(width);
        canvas().drawLine(unpackFloat1(start), unpackFloat2(start), unpackFloat1(end), unpackFloat2(end), p);
    }

    public void drawOval(long color, long topLeft, long size, StrokeStyle style) {
        canvas().drawOval(unpackFloat1(topLeft), unpackFloat2(topLeft), unpackFloat1(topLeft) + unpackFloat1(size), unpackFloat2(topLeft) + unpackFloat2(size), paint(color, style));
    }

    // An arc of the oval in the box, without the centre; angles in degrees, clockwise from 3 o'clock.
    public void drawArc(long color, float startDegrees, float sweepDegrees, long topLeft, long size, StrokeStyle style) {
        canvas().drawArc(unpackFloat1(topLeft), unpackFloat2(topLeft), unpackFloat1(topLeft) + unpackFloat1(size), unpackFloat2(topLeft) + unpackFloat2(size), startDegrees, sweepDegrees,
                false, paint(color, style));
    }

    // Mask bit 3: style left at its default, a fill.
    public static void drawPathDefault(CanvasScope scope, PathWrapper path, long color, StrokeStyle style, int mask) {
        scope.canvas().drawPath(path.path, scope.paint(color, (mask & 8) != 0 ? null : style));
    }

    // Every caller gives the top-left and the size; the rectangle is filled.
    public static void drawRectDefault(CanvasScope scope, long color, long topLeft, long size, int mask) {
        scope.canvas().drawRect(unpackFloat1(topLeft), unpackFloat2(topLeft), unpackFloat1(topLeft) + unpackFloat1(size), unpackFloat2(topLeft) + unpackFloat2(size), scope.paint(color, null));
    }

    // Mask bit 4: style left at its default, a fill.
    public static void drawRoundRectDefault(CanvasScope scope, long color, long topLeft, long size, long cornerRadius,
            StrokeStyle style, int mask) {
        scope.canvas().drawRoundRect(unpackFloat1(topLeft), unpackFloat2(topLeft), unpackFloat1(topLeft) + unpackFloat1(size), unpackFloat2(topLeft) + unpackFloat2(size),
                unpackFloat1(cornerRadius), unpackFloat2(cornerRadius), scope.paint(color, (mask & 16) != 0 ? null : style));
    }

    Canvas canvas() {
        return drawState.getCanvas().canvas;
    }

    // The shared paint set to the colour and the stroke, filled when style is null.
    Paint paint(long color, StrokeStyle style) {
        paint.reset();
        paint.setAntiAlias(true);
        // Only the high 32 bits are read, which hold ARGB just for sRGB colours; Compose also
        // converts colours of other colour spaces.
        paint.setColor((int) (color >>> 32));
        paint.setStyle(style == null ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(style == null ? 0.0f : style.width);
        paint.setStrokeCap(style == null ? Paint.Cap.BUTT : style.cap);
        paint.setStrokeJoin(style == null ? Paint.Join.MITER : style.join);
        return paint;
    }

    static float unpackFloat1(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    static float unpackFloat2(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}

// Stand-in for Compose foundation's shapes: CircleShape, and roundedCornerShape(dp) = RoundedCornerShape(dp).
package unnamed;

public final class RoundedCornerShapeKt {
    public static final RoundedCornerShape CircleShape = roundedCornerShape(new PercentCornerSize(50.0f));

    private RoundedCornerShapeKt() {
    }

    private static RoundedCornerShape roundedCornerShape(Object corner) {
        return new RoundedCornerShape(corner, corner, corner, corner);
    }

    public static RoundedCornerShape roundedCornerShape(float dp) {
        // Corners hold a boxed Float, where Compose wraps the dp in a CornerSize.
        return roundedCornerShape(Float.valueOf(dp));
    }
}

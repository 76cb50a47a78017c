// Stand-in for Compose foundation's shapes: field a = CircleShape, a(dp) = RoundedCornerShape(dp).
package unnamed;

public final class wd0 {
    public static final vd0 a = a(new l80(50.0f));

    private wd0() {
    }

    private static vd0 a(Object corner) {
        return new vd0(corner, corner, corner, corner);
    }

    public static vd0 a(float dp) {
        return a(Float.valueOf(dp));
    }
}

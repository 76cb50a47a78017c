// Stand-in for Compose foundation's columnMeasurePolicy.
package unnamed;

public final class nd {
    private nd() {
    }

    public static pd a(Object arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return new pd(arrangement, alignment);
    }
}

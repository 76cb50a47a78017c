// Stand-in for Compose foundation's rowMeasurePolicy.
package unnamed;

public final class zd0 {
    private zd0() {
    }

    public static ae0 a(Object arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new ae0(arrangement, alignment);
    }
}

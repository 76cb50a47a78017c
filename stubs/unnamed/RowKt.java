// Stand-in for Compose foundation's rowMeasurePolicy.
package unnamed;

public final class RowKt {
    private RowKt() {
    }

    public static RowMeasurePolicy rowMeasurePolicy(Object arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        // A new policy is made on each call and the composer goes unused, while Compose remembers
        // the policy across recompositions.
        return new RowMeasurePolicy(arrangement, alignment);
    }
}

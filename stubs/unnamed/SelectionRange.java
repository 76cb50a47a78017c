// Stand-in for Compose UI text's TextRange: start high, end low.
package unnamed;

public final class SelectionRange {
    public final long packed;

    public SelectionRange(long packed) {
        this.packed = packed;
    }
}

// Stand-in for Compose foundation's row measure policy: the arrangement and vertical alignment LayoutNode lines a row's children up by.
package unnamed;

public final class RowMeasurePolicy {
    public final Object arrangement;
    public final VerticalAlignment alignment;

    public RowMeasurePolicy(Object arrangement, VerticalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}

// Stand-in for Compose foundation's column measure policy: the arrangement and horizontal alignment LayoutNode lines a column's children up by.
package unnamed;

public final class ColumnMeasurePolicy {
    public final Object arrangement;
    public final HorizontalAlignment alignment;

    public ColumnMeasurePolicy(Object arrangement, HorizontalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}

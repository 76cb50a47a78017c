// Stand-in for Compose foundation's box measure policy: the alignment LayoutNode places a box's children by.
package unnamed;

public final class BoxMeasurePolicy {
    public final Alignment alignment;

    public BoxMeasurePolicy(Alignment alignment) {
        this.alignment = alignment;
    }
}

// Stand-in for Compose foundation's row measure policy: the arrangement and vertical alignment LayoutNode lines a row's children up by.
package unnamed;

public final class ae0 {
    public final Object arrangement;
    public final VerticalAlignment alignment;

    public ae0(Object arrangement, VerticalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}

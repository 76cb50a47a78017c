// Stand-in for Compose foundation's box measure policy: the alignment LayoutNode places a box's children by.
package unnamed;

public final class u10 {
    public final Alignment alignment;

    public u10(Alignment alignment) {
        this.alignment = alignment;
    }
}

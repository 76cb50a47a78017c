// Stand-in for Compose foundation's row measure policy: keeps the arrangement and alignment (nothing is measured).
package unnamed;

public final class ae0 {
    public final Object arrangement;
    public final VerticalAlignment alignment;

    public ae0(Object arrangement, VerticalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}

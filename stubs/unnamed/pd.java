// Stand-in for Compose foundation's column measure policy: keeps the arrangement and alignment (nothing is measured).
package unnamed;

public final class pd {
    public final Object arrangement;
    public final HorizontalAlignment alignment;

    public pd(Object arrangement, HorizontalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}

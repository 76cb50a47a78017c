// Stand-in for Compose UI's placeable behind a RulerScope: its coordinates and its layout node.
package unnamed;

public final class Scope {
    public final Measure coordinates;
    public final LayoutNode node;

    public Scope(Measure coordinates, LayoutNode node) {
        this.coordinates = coordinates;
        this.node = node;
    }

    public Measure measure() {
        return coordinates;
    }

    public LayoutNode layout() {
        return node;
    }
}

// Stand-in for Compose runtime Anchor: a group position in the slot table (negative counts from the end).
package unnamed;

public final class Anchor {
    public int location;

    public Anchor(int location) {
        this.location = location;
    }
}

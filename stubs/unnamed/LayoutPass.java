// Stand-in for Compose UI's LayoutNodeLayoutDelegate: notes that placement read the node's coordinates.
package unnamed;

public final class LayoutPass {
    public boolean coordinatesUsed;

    public void markUsed() {
        coordinatesUsed = true;
    }
}

// Stand-in for Compose UI's LayoutNode constructor lambda: makes a new node.
package unnamed;

public final class sf implements ComposeBlock {
    @Override
    public final Object invoke() {
        return new LayoutNode();
    }
}

// Stand-in for Compose UI's SemanticsNode: config is its semantics configuration.
package unnamed;

public final class SemanticsNode {
    public final Builder config;

    public SemanticsNode(Builder config) {
        this.config = config;
    }
}

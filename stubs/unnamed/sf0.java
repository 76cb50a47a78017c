// Stand-in for Compose UI's SemanticsNode: d is its semantics configuration.
package unnamed;

public final class sf0 {
    public final Builder d;

    public sf0(Builder config) {
        this.d = config;
    }
}

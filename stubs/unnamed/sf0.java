// Stand-in for Compose UI's SemanticsNode: d is its semantics configuration.
package unnamed;

public final class sf0 {
    public final SemanticsConfiguration d;

    public sf0(SemanticsConfiguration config) {
        this.d = config;
    }
}

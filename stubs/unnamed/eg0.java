// Stand-in for Compose UI's SemanticsPropertyKey: a named semantics key.
package unnamed;

public final class eg0 {
    public final String name;

    public eg0(String name) {
        this.name = name;
    }
}

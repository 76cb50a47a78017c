// Stand-in for Compose UI's delegated semantics properties table (read for class initialisation only).
package unnamed;

public final class SemanticsDelegates {
    public static final PropertyRef[] DELEGATED = new PropertyRef[0];

    private SemanticsDelegates() {
    }
}

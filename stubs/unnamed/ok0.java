// Stand-in for Compose UI's pointer-input holder of the shared key object (r90), read for class initialisation only.
package unnamed;

public final class ok0 {
    public static final r90 a = new r90();

    private ok0() {
    }
}

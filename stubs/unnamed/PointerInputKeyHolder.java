// Stand-in for Compose UI's pointer-input holder of the shared key object (PointerInputKey), read for class initialisation only.
package unnamed;

public final class PointerInputKeyHolder {
    public static final PointerInputKey SHARED_KEY = new PointerInputKey();

    private PointerInputKeyHolder() {
    }
}

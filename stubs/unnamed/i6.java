// Stand-in for Compose animation's animateFloatAsState: plainly the target value at once.
package unnamed;

public final class i6 {
    private i6() {
    }

    public static lj0 a(float target, xi0 spec, String label, Composer composer) {
        Float value = target;
        return () -> value;
    }
}

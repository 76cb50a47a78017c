// Stand-in for Compose animation's animateFloatAsState: plainly the target value at once.
package unnamed;

public final class AnimateAsStateKt {
    private AnimateAsStateKt() {
    }

    /**
     * Spec and label are ignored.
     */
    public static ReadableState animateFloatAsState(float target, SpringSpec spec, String label, Composer composer) {
        Float value = target;
        return () -> value;
    }
}

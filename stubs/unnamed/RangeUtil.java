// Stand-in for Compose UI text's packWithCheck/TextRange(start, end) packing: start high, end low.
package unnamed;

public final class RangeUtil {
    private RangeUtil() {
    }

    /**
     * No negative check, which Compose's TextRange enforces.
     */
    public static long packRange(int start, int end) {
        return (long) start << 32 | end & 0xFFFFFFFFL;
    }
}

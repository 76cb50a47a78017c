// Stand-in for Compose UI's packed-value comparison (IntOffset.equals on the unplaced marker).
package unnamed;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static boolean isUnset(long value, long marker) {
        return value == marker;
    }
}

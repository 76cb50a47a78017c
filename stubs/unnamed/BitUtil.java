// Stand-in for kotlinx.collections.immutable's indexSegment.
package unnamed;

public final class BitUtil {
    private BitUtil() {
    }

    public static int indexSegment(int hash, int shift) {
        return (hash >> shift) & 31;
    }
}

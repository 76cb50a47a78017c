// Stand-in for bit helpers the code calls through one class: kotlinx.collections.immutable's indexSegment and Compose UI unit's pack(unitType, value).
package unnamed;

public final class BitUtil {
    private BitUtil() {
    }

    public static int indexSegment(int hash, int shift) {
        return (hash >> shift) & 31;
    }

    // TextUnit packing: the unit type's bits with the value's float bits low.
    public static long packUnit(long type, float value) {
        return type | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }
}

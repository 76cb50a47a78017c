// Stand-in for Compose UI unit's pack(unitType, value) (TextUnit packing): the unit type's bits with the value's float bits low.
package unnamed;

public final class BitUtil {
    private BitUtil() {
    }

    public static long packUnit(long type, float value) {
        return type | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }
}

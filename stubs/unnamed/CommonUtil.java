// Stand-in for helpers the code calls through one class: Compose ui-graphics' Color(Long) and Color(Int).
package unnamed;

public final class CommonUtil {
    private CommonUtil() {
    }

    // ARGB into the packed colour's high 32 bits.
    public static long colorFromLong(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long colorFromInt(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }
}

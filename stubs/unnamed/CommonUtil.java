// Stand-in for Compose ui-graphics' Color(Long) and Color(Int) (ms0.d, ms0.c): ARGB into the packed colour's high 32 bits.
package unnamed;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static long colorFromLong(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long colorFromInt(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }
}

// Stand-in for Compose UI's Size.toString: width in the high 32 bits, height in the low 32 bits.
package unnamed;

public final class SizeFormat {
    private SizeFormat() {
    }

    public static String format(long packed) {
        if (packed == 0x7FC000007FC00000L) return "Size.Unspecified";
        return "Size(" + oneDecimal(Float.intBitsToFloat((int) (packed >>> 32))) + ", "
                + oneDecimal(Float.intBitsToFloat((int) packed)) + ")";
    }

    private static String oneDecimal(float value) {
        return String.valueOf(Math.round(value * 10.0f) / 10.0f);
    }
}

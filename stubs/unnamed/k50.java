// Stand-in for Compose UI's Offset arithmetic on packed (x high, y low) float pairs.
package unnamed;

public final class k50 {
    private k50() {
    }

    public static long c(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) a) - Float.intBitsToFloat((int) b);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}

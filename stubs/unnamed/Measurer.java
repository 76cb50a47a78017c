// Stand-in for Compose UI's Offset.round(): a packed float Offset rounded to a packed IntOffset.
package unnamed;

public final class Measurer {
    private Measurer() {
    }

    public static long pack(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}

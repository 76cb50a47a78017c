// Stand-in for Compose UI's Constraints companion: b = Constraints() (mask 15: 0 to unbounded both ways), d = constrain(size).
package unnamed;

public final class gg {
    private gg() {
    }

    // Bits 1 and 2 of mask leave minWidth and maxWidth at 0 and unbounded; the height is always 0 to unbounded.
    public static long b(int minWidth, int maxWidth, int mask) {
        return ms0.v((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth, 0, Integer.MAX_VALUE);
    }

    // A packed IntSize (width high, height low) brought inside the constraints.
    public static long d(long constraints, long size) {
        long width = MathUtils.clamp((int) (size >> 32), fg.i(constraints), fg.g(constraints));
        long height = MathUtils.clamp((int) size, fg.part(constraints, 2), fg.f(constraints));
        return width << 32 | height & 0xFFFFFFFFL;
    }
}

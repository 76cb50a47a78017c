// Stand-in for Compose UI's Color: a boxed packed colour (sRGB ARGB in the high 32 bits) and its constants.
package unnamed;

public final class Ids {
    public static final long BLACK = 0xFF000000L << 32;
    public static final long WHITE = 0xFFFFFFFFL << 32;
    public static final long unspecified = 16L;
    public static final long defaultId = 16L;
    // Class-initialisation residue that TypeDispatcher case 21 reads and discards.
    public static final int initMarker = 0;

    public final long value;

    public Ids(long value) {
        this.value = value;
    }

    public static long copyWithAlpha(long color, float alpha) {
        long argb = color >>> 32;
        long a = Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f);
        return ((argb & 0xFFFFFFL) | (a << 24)) << 32;
    }

    public static boolean same(long a, long b) {
        return a == b;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Ids && ((Ids) other).value == value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Color(" + Long.toHexString(value >>> 32) + ")";
    }
}

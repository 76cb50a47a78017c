// Stand-in for Compose UI geometry's Offset: x float bits high, y low.
package unnamed;

public final class OffsetValue {
    // Offset.Unspecified: both halves NaN.
    public static final long unspecified = 0x7FC000007FC00000L;

    public final long packed;

    public OffsetValue(long packed) {
        this.packed = packed;
    }
}

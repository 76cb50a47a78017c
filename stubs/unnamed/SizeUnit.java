// Stand-in for Compose UI unit's TextUnit: unit type bits high, the value's float bits low.
package unnamed;

public final class SizeUnit {
    // No unit, NaN value.
    public static final long unspecified = ComposeHelpers.combineFloatBits(0L, Float.NaN);
    // TextUnitTypes; TypeDispatcher case 17 reads it and discards it.
    public static final SizeUnitType[] types = {new SizeUnitType(0L), new SizeUnitType(1L << 32), new SizeUnitType(2L << 32)};

    public final long packed;

    public SizeUnit(long packed) {
        this.packed = packed;
    }
}

// Stand-in for Compose UI unit's TextUnitType: the unit bits (0 unspecified, 1 << 32 sp, 2 << 32 em).
package unnamed;

public final class SizeUnitType {
    public final long type;

    public SizeUnitType(long type) {
        this.type = type;
    }
}

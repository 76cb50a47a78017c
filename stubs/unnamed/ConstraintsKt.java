// Stand-in for Compose UI's Constraints factory: constraintsDefault = Constraints() (mask 15: 0 to unbounded both ways), and constrain(size).
package unnamed;

import kotlin.ranges.RangesKt;

public final class ConstraintsKt {
    private ConstraintsKt() {
    }

    // Bits 1 and 2 of mask leave minWidth and maxWidth at 0 and unbounded; the height is always 0 to unbounded.
    public static long constraintsDefault(int minWidth, int maxWidth, int mask) {
        return ComposeFunctions.constraints((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth, 0, Integer.MAX_VALUE);
    }

    // A packed IntSize (width high, height low) brought inside the constraints.
    public static long constrain(long constraints, long size) {
        long width = RangesKt.coerceIn((int) (size >> 32), Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints));
        long height = RangesKt.coerceIn((int) size, Constraints.part(constraints, 2), Constraints.getMaxHeight(constraints));
        return width << 32 | height & 0xFFFFFFFFL;
    }
}

// Stand-in for Compose UI's Constraints getters on a packed value: getMinWidth, getHasBoundedWidth, getMaxWidth, getMaxHeight.
package unnamed;

public final class Constraints {
    private Constraints() {
    }

    // 16 bits each, from the low end: minWidth, maxWidth, minHeight, maxHeight; 0xFFFF is unbounded.
    static int part(long constraints, int index) {
        // Every bound gets a fixed 16 bits here, while Compose's Constraints trades bits between
        // width and height.
        int value = (int) (constraints >> 16 * index) & 0xFFFF;
        return value == 0xFFFF ? Integer.MAX_VALUE : value;
    }

    public static int getMinWidth(long constraints) {
        return part(constraints, 0);
    }

    public static boolean getHasBoundedWidth(long constraints) {
        return getMaxWidth(constraints) != Integer.MAX_VALUE;
    }

    public static int getMaxWidth(long constraints) {
        return part(constraints, 1);
    }

    public static int getMaxHeight(long constraints) {
        return part(constraints, 3);
    }
}

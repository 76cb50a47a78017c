// Stand-in for Compose UI's Constraints getters: i = minWidth, c = hasBoundedWidth, g = maxWidth, f = maxHeight.
package unnamed;

public final class fg {
    private fg() {
    }

    // 16 bits each, from the low end: minWidth, maxWidth, minHeight, maxHeight; 0xFFFF is unbounded.
    static int part(long constraints, int index) {
        int value = (int) (constraints >> 16 * index) & 0xFFFF;
        return value == 0xFFFF ? Integer.MAX_VALUE : value;
    }

    public static int i(long constraints) {
        return part(constraints, 0);
    }

    public static boolean c(long constraints) {
        return g(constraints) != Integer.MAX_VALUE;
    }

    public static int g(long constraints) {
        return part(constraints, 1);
    }

    public static int f(long constraints) {
        return part(constraints, 3);
    }
}

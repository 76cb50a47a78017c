// Stand-in for Compose foundation's InsetsValues: four ints (left, top, right, bottom).
package unnamed;

public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int a, int b, int c, int d) {
        this.left = a;
        this.top = b;
        this.right = c;
        this.bottom = d;
    }
}

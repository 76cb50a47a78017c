// Stand-in for a four-int insets value (left, top, right, bottom) from androidx.core.
package unnamed;

public final class AndroidXInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public AndroidXInsets(int a, int b, int c, int d) {
        this.left = a;
        this.top = b;
        this.right = c;
        this.bottom = d;
    }
}

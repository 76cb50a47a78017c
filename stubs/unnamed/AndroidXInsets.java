// Stand-in for a four-int insets value (left, top, right, bottom) from androidx.core.
package unnamed;

public final class AndroidXInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public AndroidXInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

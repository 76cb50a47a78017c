// Stand-in for a four-int insets value (left, top, right, bottom) from androidx.core.
package unnamed;

public final class yt {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public yt(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

// Stand-in for Compose foundation's InsetsValues: four ints (left, top, right, bottom).
package unnamed;

public final class cu {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public cu(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

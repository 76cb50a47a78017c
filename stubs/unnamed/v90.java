// Stand-in for Compose UI's PointerInputChange: one pointer's position and pressed state now and at the previous event.
package unnamed;

public final class v90 {
    public final long a;
    public final long c;
    public final boolean d;
    public final long g;
    public final boolean h;
    public final int i;
    public boolean consumed;

    public v90(long id, long position, boolean pressed, long previousPosition, boolean previousPressed, int type) {
        this.a = id;
        this.c = position;
        this.d = pressed;
        this.g = previousPosition;
        this.h = previousPressed;
        this.i = type;
    }

    public final boolean b() {
        return consumed;
    }
}

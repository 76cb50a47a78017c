// Stand-in for Compose UI's PointerInputChange: one pointer's position and pressed state now and at the previous event.
package unnamed;

public final class PointerInputChange {
    public final long id;
    public final long position;
    public final boolean pressed;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public boolean consumed;

    public PointerInputChange(long id, long position, boolean pressed, long previousPosition, boolean previousPressed, int type) {
        this.id = id;
        this.position = position;
        this.pressed = pressed;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
    }

    public final boolean isConsumed() {
        return consumed;
    }
}

/*
 * update stores a frame time and read returns it.
 */
package unnamed;

/** Snapshot state written with each frame's time, so whatever reads it is drawn again every frame. */
public final class FrameClock {
    private final MutableIntState state = new MutableIntState(0);

    public final void update(long timeNanos) {
        // Only the low 32 bits are kept, and those still differ from one frame to the next.
        state.setIntValue((int) timeNanos);
    }

    public final int read() {
        return state.getIntValue();
    }
}

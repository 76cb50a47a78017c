// Stand-in for Compose UI's LayoutCoordinates: position in the window (packed float Offset) and size (packed IntSize).
package unnamed;

public final class Measure {
    public final long position;
    public final long size;

    public Measure(long position, long size) {
        this.position = position;
        this.size = size;
    }

    // Turns a local packed Offset into a window Offset.
    public long toOffset(long local) {
        // Only adds the two offsets; Compose's localToWindow also applies layer transforms such as
        // scale and rotation.
        float x = Float.intBitsToFloat((int) (position >> 32)) + Float.intBitsToFloat((int) (local >> 32));
        float y = Float.intBitsToFloat((int) position) + Float.intBitsToFloat((int) local);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public long size() {
        return size;
    }
}

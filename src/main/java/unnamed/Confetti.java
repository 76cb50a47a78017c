/*
 * A mutable particle: position, velocity, angle and age change as it moves, while spin, colour
 * index and size stay fixed from construction.
 */
package unnamed;

/** One confetti piece of a completed car or a win. */
public final class Confetti {
    public float x, y, velocityX, velocityY, angle, age;
    public final float spin;
    public final int colorIndex;
    public final float size;

    public Confetti(float x, float y, float velocityX, float velocityY, float angle, float spin, int colorIndex, float size) {
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.angle = angle;
        this.spin = spin;
        this.colorIndex = colorIndex;
        this.size = size;
    }
}

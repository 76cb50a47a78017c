/*
 * Holds one landing spark. Position and age change as it flies, while velocity, colour index and
 * size stay fixed.
 */
package unnamed;

/** A landing spark: flies straight and dies at 0.55 s. */
public final class Spark {
    public float x, y, age;
    public final float velocityX, velocityY;
    public final int colorIndex;
    public final float size;

    public Spark(float x, float y, float velocityX, float velocityY, int colorIndex, float size) {
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.colorIndex = colorIndex;
        this.size = size;
    }
}

/*
 * Position and colour are fixed; age, starting at 0, is the only field that changes.
 */
package unnamed;

/** The ring on the belt where a pour leaves a car; lives 0.6 s. */
public final class Ripple {
    public final float x, z;
    public final int colorIndex;
    public float age;

    public Ripple(float x, float z, int colorIndex) {
        this.x = x;
        this.z = z;
        this.colorIndex = colorIndex;
    }
}

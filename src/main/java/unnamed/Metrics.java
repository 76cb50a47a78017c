/*
 * A single mutable float; getValue boxes it as a Float, so it can be read like a state value.
 */
package unnamed;

/** The flat board's measure: the side of one cube in pixels, read as a state value. */
public final class Metrics {
    public float cell;

    public Metrics(float cell) {
        this.cell = cell;
    }

    public final Object getValue() {
        return cell;
    }
}

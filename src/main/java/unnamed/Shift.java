/*
 * Computes one cube's launch key as a boxed float, reading only the Particle's x or y.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A launch-order key for the cubes of one pour: kind 0 is the distance from the car's open edge
 * (value, a board y), so rows next to the belt go first; kind 1 is x times the belt's direction
 * there (value +1 or -1), so cubes go in the order the belt runs.
 */
public final class Shift implements Function1 {
    public final float value;
    public final int kind;

    public Shift(float value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Particle particle = (Particle) arg;
        if (kind == 0) {
            // Example: with value 2, cubes at y 5 and y -1 both give 3, so rows equally far from
            // the edge tie.
            return Math.abs(particle.y - value);
        }
        return particle.x * value;
    }
}

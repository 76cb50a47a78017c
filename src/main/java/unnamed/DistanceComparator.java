/*
 * Sorting particles with it puts the ones closest to one car first.
 */
package unnamed;

import java.util.Comparator;

/** Orders cubes by their distance from the belt point beside a car (columnPosition, a loop fraction), nearest first. */
public final class DistanceComparator implements Comparator {
    private final float x;
    private final float y;

    public DistanceComparator(float columnPosition, Simulation simulation, Layout layout) {
        // pointAt writes into the simulation's shared posB array, so x and y are copied at once,
        // before anything can reuse it.
        layout.pointAt(columnPosition, simulation.posB);
        this.x = simulation.posB[0];
        this.y = simulation.posB[1];
    }

    @Override
    public final int compare(Object a, Object b) {
        return Float.compare(distance((Particle) a), distance((Particle) b));
    }

    private float distance(Particle particle) {
        float dx = particle.x - x;
        float dy = particle.y - y;
        // Squared distance keeps the same order as true distance without a square root.
        return dx * dx + dy * dy;
    }
}

/*
 * Plain mutable data: every float starts at 0, state starts at 0 (launch) and targetColumn at -1.
 * Only restOffset, color and tileId are fixed at construction.
 */
package unnamed;

/**
 * One small cube of the simulation (a block is 24 of them). state: 0 launch from a car, 1 on the
 * belt, 4 homing to its target car, 2 flying into it, 3 landed. targetColumn (car id, -1 for
 * none) and targetSlot are where it lands; slot is the level it was poured from.
 */
public final class Particle {
    public float x, y, z, vx, vy, vz, age, delay, groupDelay, angle, spin, drift;
    public final float restOffset;
    public float endX, endY, targetX, targetY, targetZ;
    /**
     * Codes are not in numeric order along the path: homing is 4, yet it comes between the belt
     * (1) and flying in (2).
     */
    public int state;
    public final int color;
    public final int tileId;
    public int targetColumn = -1;
    public int targetSlot;
    public int slot;

    public Particle(float x, float y, float z, float restOffset, int color, int tileId) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.restOffset = restOffset;
        this.color = color;
        this.tileId = tileId;
    }
}

/*
 * Holds one car's mutable slot bookkeeping for a level; the three four-entry arrays are indexed
 * alike.
 */
package unnamed;

/**
 * Per car (keyed by id), per level: emptyTimers is -1 while cubes are on their way, then time
 * since they landed; remaining counts the cubes still to land, arrivals the cubes placed. fullTimer
 * is -1 from completion until the last cube lands, then counts up.
 */
public final class SlotState {
    /**
     * These start at 9 rather than -1, so no entry begins as cubes on their way.
     */
    public final float[] emptyTimers = {9, 9, 9, 9};
    public final int[] remaining = new int[4];
    public final int[] arrivals = new int[4];
    public boolean full;
    public float fullTimer;
    public float nextTime;
    public float pourEndTime;
    public float cooldown;
}

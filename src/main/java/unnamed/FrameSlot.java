/*
 * A plain mutable holder with no methods: lock, the three scene references and ready are fields
 * that the loop and the renderer use directly.
 */
package unnamed;

/**
 * Three SceneStates handed from the frame loop to the GL thread: the loop builds into back and
 * swaps it with front, setting ready; the renderer swaps front with latest, the one it draws.
 */
public final class FrameSlot {
    public final Object lock = new Object();
    public SceneState back = new SceneState();
    public SceneState front = new SceneState();
    public SceneState latest = new SceneState();
    public boolean ready;
}

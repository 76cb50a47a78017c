package unnamed;

/** The board camera: its pose (degrees, zoom), the surface size and the matrices the frame loop fits. */
public final class SceneCamera {
    public float pitch;
    public float yaw;
    public float zoom = 1;
    public float width;
    public float height;
    public boolean mirrored;
    public final float[] projection = new float[16];
    public final float[] view = new float[16];
    public final float[] viewProjection = new float[16];
    public final float[] screenTransform = new float[16];
    public final float[] matrix = new float[16];
    public final float[] inverse = new float[16];
    public final float[] pointIn = new float[4];
    public final float[] pointOut = new float[4];
    public final float[] eye = new float[3];
}

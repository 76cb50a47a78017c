/*
 * Plain mutable holder of the camera's pose and matrices. lookAt is its only computation: it
 * places eye on a sphere of the given radius around the target and writes view from it. Callers
 * are left to fill the other matrices and use the scratch points.
 */
package unnamed;

import android.opengl.Matrix;

/** The board camera: its pose (degrees, zoom), the surface size, the viewport's place on it and the matrices the frame loop fits. */
public final class SceneCamera {
    public float pitch;
    public float yaw;
    public float zoom = 1;
    public float width;
    public float height;
    public float offsetX;
    public float offsetY;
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

    /**
     * Fills view from an eye at distance from the board point (centerX, 0, centerZ): pitch tilts it
     * from straight above towards the near side (+z), yaw turns it about the vertical, both in
     * degrees. Screen up is the board's far side (-z) when looking straight down.
     */
    public final void lookAt(float centerX, float centerZ, float distance) {
        // With pitch 0, the eye is straight above at height distance and the up vector is (-sinY,
        // 0, -cosY), so yaw 0 gives up as -z. With pitch 90 and yaw 0, the eye is at (centerX, 0,
        // centerZ + distance) and up is +y.
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(yaw);
        float sinP = (float) Math.sin(p);
        float cosP = (float) Math.cos(p);
        float sinY = (float) Math.sin(y);
        float cosY = (float) Math.cos(y);
        eye[0] = centerX + distance * sinP * sinY;
        eye[1] = distance * cosP;
        eye[2] = centerZ + distance * sinP * cosY;
        // The up vector is perpendicular to the view direction for every pitch, so unlike a fixed
        // world up it never lines up with the view when looking straight down.
        Matrix.setLookAtM(view, 0, eye[0], eye[1], eye[2], centerX, 0, centerZ, -cosP * sinY, sinP, -cosP * cosY);
    }
}

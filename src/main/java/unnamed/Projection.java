/*
 * Static scratch arrays mean project allocates nothing but shares state. Each call overwrites
 * point, clip and result, so a caller must read result before projecting the next point.
 */
package unnamed;

import android.opengl.Matrix;

/** Board points to pixels of the play field (the viewport on the surface) through the camera's full matrix, for the overlay drawn on it over the GL scene. */
public final class Projection {
    /** Scratch path the overlay reuses for its strokes. */
    public static final PathWrapper path = new PathWrapper();
    /** Pixel x and y of the last point that projected. */
    public static final float[] result = new float[2];
    private static final float[] point = new float[4];
    private static final float[] clip = new float[4];

    private Projection() {
    }

    /** False for a point behind the camera; otherwise result holds its pixel position in the viewport of a width x height surface. */
    public static boolean project(SceneCamera camera, float width, float height, float x, float y, float z) {
        point[0] = x;
        point[1] = y;
        point[2] = z;
        point[3] = 1;
        Matrix.multiplyMV(clip, 0, camera.matrix, 0, point, 0);
        float w = clip[3];
        // If w is zero or negative the point is on or behind the eye plane, where dividing by w
        // would flip or blow up its position.
        if (w <= 0) {
            return false;
        }
        // Normalised device coordinates in [-1, 1] map to pixels, with y flipped because pixel
        // rows grow downward. An x/w of 0 lands at width/2, and then the viewport offset is
        // subtracted.
        result[0] = (clip[0] / w + 1) / 2 * width - camera.offsetX;
        result[1] = (1 - clip[1] / w) / 2 * height - camera.offsetY;
        return true;
    }
}

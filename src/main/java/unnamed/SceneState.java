/*
 * SceneBuilder.build overwrites this one reusable snapshot every frame for the renderer. Each
 * count field gives the valid entries of its array, which may be longer; the arrays start empty,
 * so the first build allocates them.
 */
package unnamed;

/** What the renderer draws in one frame (strides: quad 4, belt block 7, cube 6, tank 10 floats). */
public final class SceneState {
    public Layout layout;
    public float tone;
    public boolean flipped;
    public final float[] viewProjection = new float[16];
    public final float[] cameraPosition = new float[3];
    public float shift;
    public int quadCount;
    public float[] quadData = new float[0];
    public int beltCount;
    public float[] beltData = new float[0];
    public int cubeCount;
    public float[] cubeData = new float[0];
    public int tankCount;
    public float[] tankData = new float[0];
}

/*
 * Both fields are kept by reference, so changing offset later moves this part.
 */
package unnamed;

/** A mesh placed at an x, y, z offset, one part of a merged mesh. */
public final class MeshInstance {
    public final MeshData mesh;
    public final float[] offset;

    public MeshInstance(MeshData mesh, float[] offset) {
        this.mesh = mesh;
        this.offset = offset;
    }
}

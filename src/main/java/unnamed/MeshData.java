/*
 * Both arrays are kept as given, without copying; MeshBuilder.build hands over fresh trimmed
 * copies and MeshBuffer uploads them.
 */
package unnamed;

/**
 * A built mesh: interleaved vertex floats (six a vertex unless the builder said otherwise) and
 * triangle indices, three a face.
 */
public final class MeshData {
    public final float[] vertices;
    public final short[] indices;

    public MeshData(float[] vertices, short[] indices) {
        this.vertices = vertices;
        this.indices = indices;
    }
}

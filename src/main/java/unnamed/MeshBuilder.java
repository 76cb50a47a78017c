/*
 * Growable arrays collect vertex floats and triangle indices. addVertex returns each vertex's
 * index, which callers pass to addTriangle or addQuad, and build copies both arrays cut to their
 * used length.
 */
package unnamed;

import java.util.Arrays;

/** Collects vertices (floatsPerVertex floats each) and triangles, then builds a MeshData. */
public final class MeshBuilder {
    public final int floatsPerVertex;
    private float[] vertices = new float[256];
    private int floatCount;
    private short[] indices = new short[256];
    private int indexCount;

    public MeshBuilder() {
        this(6);
    }

    public MeshBuilder(int floatsPerVertex) {
        this.floatsPerVertex = floatsPerVertex;
    }

    // Returns the index of the added vertex.
    public int addVertex(float... values) {
        if (floatCount + values.length > vertices.length) {
            // The array grows to at least double its size, or to exactly what is needed if more,
            // so one oversized vertex still fits.
            vertices = Arrays.copyOf(vertices, Math.max(vertices.length * 2, floatCount + values.length));
        }
        System.arraycopy(values, 0, vertices, floatCount, values.length);
        // The index is taken before floatCount grows: after two 6-float vertices floatCount is 12,
        // so the third vertex gets index 2.
        int index = vertexCount();
        floatCount += values.length;
        return index;
    }

    public void addTriangle(int a, int b, int c) {
        if (indexCount + 3 > indices.length) {
            indices = Arrays.copyOf(indices, indices.length * 2);
        }
        indices[indexCount++] = (short) a;
        indices[indexCount++] = (short) b;
        indices[indexCount++] = (short) c;
    }

    public void addQuad(int a, int b, int c, int d) {
        // The quad splits along the a–c diagonal into triangles abc and acd, which keep the same
        // winding.
        addTriangle(a, b, c);
        addTriangle(a, c, d);
    }

    public int vertexCount() {
        // Integer division counts only whole vertices of floatsPerVertex floats.
        return floatCount / floatsPerVertex;
    }

    public MeshData build() {
        return new MeshData(Arrays.copyOf(vertices, floatCount), Arrays.copyOf(indices, indexCount));
    }
}

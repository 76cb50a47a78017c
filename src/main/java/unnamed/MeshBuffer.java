/*
 * The constructor uploads a MeshData to the GPU, so a GL context must be current on the calling
 * thread. It binds the vertex array first, so the element buffer and the attribute pointers set
 * afterwards are recorded in it, and unbinds it at the end so later buffer binds leave it alone.
 * release deletes the vertex array and both buffers; the object is unusable after that.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLES30;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * A mesh on the GPU: a vertex array with its vertex and index buffers. Attribute i sits at
 * location i; locations from attribSizes.length up stay free for instance data.
 */
public final class MeshBuffer {
    public final int vertexArray;
    public final int vertexBuffer;
    public final int indexBuffer;
    /**
     * This is the number of indices, three per triangle, for the draw call.
     */
    public final int indexCount;

    public MeshBuffer(MeshData data) {
        // The default layout is six floats a vertex, read as two 3-float attributes at locations 0
        // and 1.
        this(data, 6, new int[] {3, 3});
    }

    public MeshBuffer(MeshData data, int strideFloats, int[] attribSizes) {
        // One two-slot array is reused: first for the vertex array name, then for the two buffer
        // names.
        int[] ids = new int[2];
        GLES30.glGenVertexArrays(1, ids, 0);
        vertexArray = ids[0];
        GLES30.glBindVertexArray(vertexArray);
        GLES20.glGenBuffers(2, ids, 0);
        vertexBuffer = ids[0];
        indexBuffer = ids[1];
        // GL reads from direct memory in native byte order; each float takes 4 bytes, so the byte
        // size is the length times 4.
        FloatBuffer vertices = ByteBuffer.allocateDirect(data.vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertices.put(data.vertices);
        ((Buffer) vertices).position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.vertices.length * 4, vertices, GLES20.GL_STATIC_DRAW);
        ShortBuffer indices = ByteBuffer.allocateDirect(data.indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indices.put(data.indices);
        ((Buffer) indices).position(0);
        // The element buffer bound while the vertex array is bound is recorded in it.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, data.indices.length * 2, indices, GLES20.GL_STATIC_DRAW);
        int offset = 0;
        for (int i = 0; i < attribSizes.length; i++) {
            GLES20.glEnableVertexAttribArray(i);
            // Stride and offset are given in bytes. With the defaults, attribute 0 starts at byte
            // 0 and attribute 1 at byte 12, with a stride of 24.
            GLES20.glVertexAttribPointer(i, attribSizes[i], GLES20.GL_FLOAT, false, strideFloats * 4, offset * 4);
            offset += attribSizes[i];
        }
        GLES30.glBindVertexArray(0);
        indexCount = data.indices.length;
    }

    public void release() {
        GLES30.glDeleteVertexArrays(1, new int[] {vertexArray}, 0);
        GLES20.glDeleteBuffers(2, new int[] {vertexBuffer, indexBuffer}, 0);
    }
}

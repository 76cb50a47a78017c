// Stand-in for emoji2's flatbuffers MetadataList table: buffer, root position and vtable.
package unnamed;

import java.nio.ByteBuffer;

public final class z10 {
    public ByteBuffer g;
    public int d;
    public int e;
    public short f;
}

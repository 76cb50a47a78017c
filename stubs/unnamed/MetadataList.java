// Stand-in for emoji2's flatbuffers MetadataList table: buffer, root position and vtable.
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataList {
    public ByteBuffer buffer;
    public int tablePosition;
    public int vtableStart;
    public short vtableSize;
}

// Stand-in for kotlinx.collections.immutable's TrieNodeBaseIterator (entries kind): a cursor over one trie node's buffer.
package unnamed;

import java.util.AbstractMap;

public final class TrieEntryArray {
    public Object[] buffer = new Object[0];
    public int dataSize;
    public int index;

    public final void reset(Object[] buffer, int dataSize, int index) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }

    public final boolean hasNextKey() {
        return index < dataSize;
    }

    public final boolean hasNextNode() {
        return index < buffer.length;
    }

    public final Object next() {
        Object entry = new AbstractMap.SimpleImmutableEntry(buffer[index], buffer[index + 1]);
        index += 2;
        return entry;
    }
}

// Stand-in for kotlinx.collections.immutable's TrieNode (embedded in the Compose runtime): key/value pairs first, child nodes at the end in reverse order.
package unnamed;

public final class TrieNode {
    public final int dataMap;
    public final int nodeMap;
    public final Object[] buffer;

    public TrieNode(int dataMap, int nodeMap, Object[] buffer) {
        this.dataMap = dataMap;
        this.nodeMap = nodeMap;
        this.buffer = buffer;
    }

    public final boolean hasEntryAt(int mask) {
        return (dataMap & mask) != 0;
    }

    public final int entryKeyIndex(int mask) {
        return 2 * Integer.bitCount(dataMap & (mask - 1));
    }

    public final int nodeIndex(int mask) {
        return buffer.length - 1 - Integer.bitCount(nodeMap & (mask - 1));
    }

    public final TrieNode nodeAtIndex(int index) {
        return (TrieNode) buffer[index];
    }
}

// Stand-in for kotlinx.collections.immutable's PersistentHashMapBuilder: a map over a hash trie (5 hash bits a level, collision nodes below level 6).
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * get and containsKey are not overridden, so AbstractMap finds a key by scanning every entry,
 * unlike the kotlinx builder, which walks the trie by hash.
 */
public final class HashTrieMap extends AbstractMap {
    public TrieNode root = new TrieNode(0, 0, new Object[0]);
    public int size;
    public int modCount;
    private Object previous;

    @Override
    public int size() {
        return size;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                TrieEntryArray[] path = new TrieEntryArray[8];
                for (int i = 0; i < path.length; i++) path[i] = new TrieEntryArray();
                return new HamtIterator(HashTrieMap.this, path);
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Override
    public Object put(Object key, Object value) {
        previous = null;
        root = put(root, hash(key), key, value, 0);
        return previous;
    }

    @Override
    public Object remove(Object key) {
        previous = null;
        root = remove(root, hash(key), key, 0);
        return previous;
    }

    private TrieNode put(TrieNode node, int hash, Object key, Object value, int shift) {
        Object[] buffer = node.buffer;
        if (shift > 30) {
            for (int i = 0; i < buffer.length; i += 2) {
                if (Intrinsics.areEqual(buffer[i], key)) return replace(node, i + 1, value, buffer[i + 1]);
            }
            resized(1);
            return new TrieNode(0, 0, ComposeHelpers.insertPair(buffer, buffer.length, key, value));
        }
        int mask = 1 << ComposeHelpers.extractFiveBits(hash, shift);
        if (node.hasEntryAt(mask)) {
            int i = node.entryKeyIndex(mask);
            Object other = buffer[i];
            if (Intrinsics.areEqual(other, key)) return replace(node, i + 1, value, buffer[i + 1]);
            resized(1);
            // Two keys on one branch move down into a new child node.
            TrieNode child = pair(hash(other), other, buffer[i + 1], hash, key, value, shift + 5);
            Object[] rest = ComposeHelpers.removePair(i, buffer);
            int nodeMap = node.nodeMap | mask;
            return new TrieNode(node.dataMap ^ mask, nodeMap,
                    insert(rest, rest.length - Integer.bitCount(nodeMap & (mask - 1)), child));
        }
        if ((node.nodeMap & mask) != 0) {
            int n = node.nodeIndex(mask);
            return replace(node, n, put(node.nodeAtIndex(n), hash, key, value, shift + 5), previous);
        }
        resized(1);
        return new TrieNode(node.dataMap | mask, node.nodeMap, ComposeHelpers.insertPair(buffer, node.entryKeyIndex(mask), key, value));
    }

    private TrieNode remove(TrieNode node, int hash, Object key, int shift) {
        Object[] buffer = node.buffer;
        if (shift > 30) {
            for (int i = 0; i < buffer.length; i += 2) {
                if (Intrinsics.areEqual(buffer[i], key)) return new TrieNode(0, 0, removeAt(buffer, i));
            }
            return node;
        }
        int mask = 1 << ComposeHelpers.extractFiveBits(hash, shift);
        if (node.hasEntryAt(mask)) {
            int i = node.entryKeyIndex(mask);
            if (!Intrinsics.areEqual(buffer[i], key)) return node;
            return new TrieNode(node.dataMap ^ mask, node.nodeMap, removeAt(buffer, i));
        }
        if ((node.nodeMap & mask) == 0) return node;
        int n = node.nodeIndex(mask);
        TrieNode child = remove(node.nodeAtIndex(n), hash, key, shift + 5);
        // An emptied child node is dropped.
        if (child.buffer.length == 0) return new TrieNode(node.dataMap, node.nodeMap ^ mask, ComposeHelpers.removeAt(n, buffer));
        return replace(node, n, child, previous);
    }

    private TrieNode pair(int hash1, Object key1, Object value1, int hash2, Object key2, Object value2, int shift) {
        if (shift > 30) return new TrieNode(0, 0, new Object[] {key1, value1, key2, value2});
        int s1 = ComposeHelpers.extractFiveBits(hash1, shift);
        int s2 = ComposeHelpers.extractFiveBits(hash2, shift);
        if (s1 == s2) return new TrieNode(0, 1 << s1, new Object[] {pair(hash1, key1, value1, hash2, key2, value2, shift + 5)});
        return new TrieNode((1 << s1) | (1 << s2), 0,
                s1 < s2 ? new Object[] {key1, value1, key2, value2} : new Object[] {key2, value2, key1, value1});
    }

    private Object[] removeAt(Object[] buffer, int keyIndex) {
        previous = buffer[keyIndex + 1];
        resized(-1);
        return ComposeHelpers.removePair(keyIndex, buffer);
    }

    /**
     * Copies the node on every replacement and keeps no ownership marker, unlike the kotlinx
     * builder, which edits the nodes it owns in place.
     */
    private TrieNode replace(TrieNode node, int index, Object item, Object previous) {
        this.previous = previous;
        Object[] buffer = node.buffer.clone();
        buffer[index] = item;
        return new TrieNode(node.dataMap, node.nodeMap, buffer);
    }

    private void resized(int change) {
        size += change;
        modCount++;
    }

    private static int hash(Object key) {
        return key == null ? 0 : key.hashCode();
    }

    // A copy of the array with item put in at index.
    private static Object[] insert(Object[] array, int index, Object item) {
        Object[] result = new Object[array.length + 1];
        System.arraycopy(array, 0, result, 0, index);
        result[index] = item;
        System.arraycopy(array, index, result, index + 1, array.length - index);
        return result;
    }
}

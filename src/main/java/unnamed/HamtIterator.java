/*
 * Iterates the keys of a HashTrieMap. It keeps one TrieEntryArray frame per trie level in path,
 * and depth marks the frame that holds the current entry. next fails fast when the map's modCount
 * has moved since construction or since this iterator's last remove. remove deletes the key that
 * next returned, through the map. Because the trie may be reshaped, it then walks down again from
 * the new root to the key that was about to come next, using insertAt. Each remove needs a
 * preceding next.
 */
package unnamed;

import java.util.ConcurrentModificationException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public class HamtIterator extends TrieIteratorBase {

    /**
     * The key returned by the last next call, kept so that remove can delete it.
     */
    public Object currentKey;

    /**
     * True only between a next call and the following remove.
     */
    public boolean canRemove;

    public final HashTrieMap map;

    /**
     * Must equal map.modCount. It is reset after this iterator's own removals.
     */
    public int expectedModCount;

    public HamtIterator(HashTrieMap map, TrieEntryArray[] path) {
        super(map.root, path);
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    @Override
    public final Object next() {
        // Checked before anything else, so a change made elsewhere is reported even when no
        // elements remain.
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }

        if (!hasNext) {
            LeadingKind.throwNoSuchElement();
            return null;
        }

        // The key is read from the current frame before super.next advances the frames past it.
        TrieEntryArray entry = this.path[this.depth];
        currentKey = entry.buffer[entry.index];

        canRemove = true;
        return (super.next());
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }

        Object nextKey;
        // With no next key there is nothing to find again, so the key is only removed.
        if (!hasNext) {
            TypeIntrinsics.asMutableMap(map).remove(currentKey);

        } else {
            if (!hasNext) {
                LeadingKind.throwNoSuchElement();
                return;
            }
            TrieEntryArray entry = path[depth];
            // The next key is captured before removal, because removal may rebuild the nodes that
            // path points into.
            nextKey = entry.buffer[entry.index];

            TypeIntrinsics.asMutableMap(map).remove(currentKey);

            // the trie changed, so walk down again to the key that comes next
            int keyHash = nextKey != null ? nextKey.hashCode() : 0;
            // A null next key hashes as 0.
            insertAt(keyHash, map.root, nextKey, 0);
        }

        currentKey = null;
        canRemove = false;
        // Resyncs the count so that this iterator's own removal does not make the next call throw.
        expectedModCount = map.modCount;
    }

    // Points the path of this iterator at the given key, starting from the given node and depth
    public final void insertAt(int keyHash, TrieNode node, Object key, int depth) {
        // Each level uses five hash bits. For example, depth 2 gives shift 10, so bits 10 to 14
        // pick the slot.
        int shift = depth * 5;

        TrieEntryArray[] path = this.path;
        // A shift above 30 means the hash bits are used up (depth 7 or more), and the node is a
        // collision node that holds plain key/value pairs.
        if (shift > 30) {
            // collision node: scan its key/value pairs for the key
            TrieEntryArray entry = path[depth];
            Object[] buffer = node.buffer;
            entry.reset(buffer, buffer.length, 0);
            // Steps two slots at a time, over keys only. The key must be in the node, because the
            // loop ends only on a match.
            while (true) {
                TrieEntryArray current = path[depth];
                if (Intrinsics.areEqual(current.buffer[current.index], key)) {
                    break;
                }
                path[depth].index += 2;
            }
            this.depth = depth;
            return;
        }

        int bitPos = 1 << ComposeHelpers.extractFiveBits(keyHash, shift);
        // The key sits directly in this node, so the frame points at its key index and the walk
        // stops at this depth.
        if (node.hasEntryAt(bitPos)) {
            int keyIndex = node.entryKeyIndex(bitPos);
            // The data region is two slots per bit set in dataMap (key and value). That is the
            // bound passed as the frame's size.
            path[depth].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, keyIndex);
            this.depth = depth;
            return;
        }

        int nodeIndex = node.nodeIndex(bitPos);
        TrieNode child = node.nodeAtIndex(nodeIndex);
        // The key lies deeper. This frame records the child's index and the walk recurses one
        // level down with the same hash.
        path[depth].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, nodeIndex);
        insertAt(keyHash, child, key, depth + 1);
    }
}

// Stand-in for kotlinx.collections.immutable's PersistentHashMapBaseIterator: walks a hash trie depth first, one cursor a level.
package unnamed;

import java.util.Iterator;

public abstract class TrieIteratorBase implements Iterator {
    public final TrieEntryArray[] path;
    public int depth;
    public boolean hasNext = true;

    public TrieIteratorBase(TrieNode root, TrieEntryArray[] path) {
        this.path = path;
        path[0].reset(root.buffer, 2 * Integer.bitCount(root.dataMap), 0);
        advance();
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        if (!hasNext) LeadingKind.throwNoSuchElement();
        Object result = path[depth].next();
        advance();
        return result;
    }

    // Leaves depth at the level holding the next key, searching below the current level, then above it.
    private void advance() {
        if (path[depth].hasNextKey()) return;
        for (int level = depth; level >= 0; level--) {
            int found = descend(level);
            if (found == -1 && path[level].hasNextNode()) {
                path[level].index++;
                found = descend(level);
            }
            if (found != -1) {
                depth = found;
                return;
            }
            if (level > 0) path[level - 1].index++;
            path[level].reset(new Object[0], 0, 0);
        }
        hasNext = false;
    }

    private int descend(int level) {
        TrieEntryArray cursor = path[level];
        if (cursor.hasNextKey()) return level;
        if (!cursor.hasNextNode()) return -1;
        TrieNode node = (TrieNode) cursor.buffer[cursor.index];
        // Level 7 holds collision nodes: pairs only, no bitmaps.
        path[level + 1].reset(node.buffer, level == 6 ? node.buffer.length : 2 * Integer.bitCount(node.dataMap), 0);
        return descend(level + 1);
    }
}

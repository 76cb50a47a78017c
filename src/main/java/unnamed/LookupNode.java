/*
 * Trie node whose children are keyed by integer segments of a Key; insert stores a key at the end
 * of its segment path.
 */
package unnamed;

import android.util.SparseArray;

public final class LookupNode {

    public LookupNode(int size) {
        children = new SparseArray(size);
    }
    // Descends one key segment per level, creating missing child nodes on the way
    public final void insert(Key ref, int index, int length) {
        SparseArray subNodes = children;
        int segment = ref.segmentAt(index);
        LookupNode nextNode = null;
        if (subNodes != null) {
            nextNode = (LookupNode)subNodes.get(segment);
        }
        if (nextNode == null) {
            nextNode = new LookupNode(1);
            children.put((ref.segmentAt(index)), nextNode);
        }

        // Segments from index through length inclusive are consumed; e.g. index 0 and length 2
        // descend three nodes for segments 0, 1 and 2 and store the key on the third.
        if (length > index) {
            nextNode.insert(ref, index + 1, length);
        } else {
            nextNode.value = ref;
        }
    }

    public Key value;

    public final SparseArray children;
}

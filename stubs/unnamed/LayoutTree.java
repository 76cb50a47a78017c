// Stand-in for Compose UI's AlignmentLines: the alignment-line positions a layout node collects from its children.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LayoutTree {
    public final LayoutNode root;
    public boolean dirty = true;
    public final Map counts = new HashMap();

    public LayoutTree(LayoutNode root) {
        this.root = root;
    }

    // Moves the position from the coordinator `from` up into the root's inner coordinator; a coordinator on the
    // way that defines the line itself replaces the position. Merges with a value already recorded.
    public static void record(LayoutTree tree, LayoutKey line, int position, NodeRef from) {
        NodeRef ref = from;
        while (true) {
            position += ref.offset;
            ref = ref.parent;
            if (ref.equals(tree.root.owner())) {
                break;
            }
            if (ref.lines.containsKey(line)) {
                position = (Integer) ref.lines.get(line);
            }
        }
        Integer old = (Integer) tree.counts.get(line);
        tree.counts.put(line, old == null ? position : line.merge(old, position));
    }

    public Map childrenOf(NodeRef ref) {
        return ref.lines;
    }

    public int countOf(NodeRef ref, LayoutKey line) {
        return (Integer) ref.lines.get(line);
    }
}

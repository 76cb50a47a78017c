// Stand-in for Compose UI's NodeCoordinator: one link of a node's coordinator chain, its offset in the parent and its own alignment lines.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NodeRef {
    public NodeRef parent;
    public int offset;
    public final Map lines = new HashMap();

    public NodeRef(NodeRef parent, int offset) {
        this.parent = parent;
        this.offset = offset;
    }
}

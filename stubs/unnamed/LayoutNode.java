// Stand-in for Compose UI's LayoutNode as an alignment-lines owner: place order, inner coordinator, children, lines.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LayoutNode {
    public int placeOrder = Integer.MAX_VALUE;
    public final NodeRef inner;
    public final List children = new ArrayList();
    public final LayoutTree lines = new LayoutTree(this);
    public final LayoutPass pass = new LayoutPass();

    public LayoutNode(NodeRef inner) {
        this.inner = inner;
    }

    public int depth() {
        return placeOrder;
    }

    public LayoutTree state() {
        return lines;
    }

    public NodeRef owner() {
        return inner;
    }

    // Lays the children out again: collects their lines, then adds the lines the inner coordinator defines.
    public void reset() {
        lines.counts.clear();
        MultiActionHandler collect = new MultiActionHandler(0, lines);
        for (Object child : children) {
            collect.invoke(child);
        }
        lines.counts.putAll(inner.lines);
        lines.dirty = false;
    }
}

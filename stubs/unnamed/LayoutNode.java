// Stand-in for Compose UI's LayoutNode: a node of the UI tree (modifier, measure policy, children, AndroidView view; no measuring) and an alignment-lines owner.
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LayoutNode {
    public int placeOrder = Integer.MAX_VALUE;
    public final NodeRef inner;
    public final List children = new ArrayList();
    public final LayoutTree lines = new LayoutTree(this);
    public final LayoutPass pass = new LayoutPass();

    public g20 modifier = d20.a;
    public Object measurePolicy;
    public n80 locals;
    public int keyHash;
    public LayoutNode parent;
    public View view;

    public LayoutNode(NodeRef inner) {
        this.inner = inner;
    }

    // A node of the composed UI tree.
    public LayoutNode() {
        this(null);
    }

    public final ArrayList elements() {
        ArrayList out = new ArrayList();
        modifier.collect(out);
        return out;
    }

    public final ModifierElement element(int kind) {
        for (Object element : elements()) {
            if (element instanceof ModifierElement && ((ModifierElement) element).kind == kind) {
                return (ModifierElement) element;
            }
        }
        return null;
    }

    public final String text() {
        ModifierElement text = element(ModifierElement.TEXT);
        return text == null ? null : (String) text.value;
    }

    // Semantics-style lookups: the first node (depth first) showing text, and the click of the nearest
    // clickable at or around it (the first in its subtree, else in each ancestor's); null when it is disabled.
    public final LayoutNode findText(String text) {
        if (text.equals(text())) {
            return this;
        }
        for (Object child : children) {
            LayoutNode found = ((LayoutNode) child).findText(text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public final ComposeBlock onClick() {
        for (LayoutNode node = this; node != null; node = node.parent) {
            ModifierElement click = node.clickable();
            if (click != null) {
                return Boolean.TRUE.equals(click.extra) ? (ComposeBlock) click.value : null;
            }
        }
        return null;
    }

    private ModifierElement clickable() {
        ModifierElement click = element(ModifierElement.CLICKABLE);
        for (int i = 0; click == null && i < children.size(); i++) {
            click = ((LayoutNode) children.get(i)).clickable();
        }
        return click;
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

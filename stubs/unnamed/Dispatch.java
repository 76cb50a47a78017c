// Stand-in for Compose UI's traverseDescendants: visits a drop node's descendants depth-first.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Dispatch {
    private Dispatch() {
    }

    public static void start(DragSession root, Function1 visitor) {
        visit(root, visitor);
    }

    private static boolean visit(DragSession node, Function1 visitor) {
        for (Object child : node.children) {
            Object result = visitor.invoke(child);
            if (result == TraversalResult.CancelTraversal) {
                return false;
            }
            if (result == TraversalResult.ContinueTraversal && !visit((DragSession) child, visitor)) {
                return false;
            }
        }
        return true;
    }
}

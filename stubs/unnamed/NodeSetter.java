// Stand-in for Compose UI's node setter lambdas (node, value): kind 0 measure policy, 1 locals, 2 key hash, 3 modifier.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Plain field writes; Compose's node setters also invalidate measurement or rebuild the modifier
 * chain.
 */
public final class NodeSetter implements Function2 {
    public final int kind;

    public NodeSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target, Object value) {
        LayoutNode node = (LayoutNode) target;
        switch (kind) {
            case 0:
                node.measurePolicy = value;
                break;
            case 1:
                node.locals = (CompositionLocalMap) value;
                break;
            case 2:
                node.keyHash = (Integer) value;
                break;
            default:
                node.modifier = (Modifier) value;
                break;
        }
        return Unit.INSTANCE;
    }
}

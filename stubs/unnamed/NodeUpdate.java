// Stand-in for Compose UI's value-less node update lambdas (kind 0: the deactivated-node check, which has nothing to check here).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeUpdate implements Function1 {
    public final int kind;

    public NodeUpdate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object node) {
        return Unit.INSTANCE;
    }
}

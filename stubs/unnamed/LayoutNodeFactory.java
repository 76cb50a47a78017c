// Stand-in for Compose UI's LayoutNode constructor lambda: makes a new node.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LayoutNodeFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new LayoutNode();
    }
}

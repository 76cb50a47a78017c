// Stand-in for Compose runtime Applier/AbstractApplier: the node tree changes are applied to.
package unnamed;

import kotlin.jvm.functions.Function2;

public class Applier {
    public Object current;

    public Applier(Object root) {
        this.current = root;
    }

    public Object getCurrent() {
        return current;
    }

    public void apply(Function2 block, Object value) {
        block.invoke(getCurrent(), value);
    }
}

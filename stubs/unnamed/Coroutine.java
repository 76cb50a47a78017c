// Stand-in for Compose UI's Modifier.Node: attached flag, the node itself, and a main-thread coroutine scope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class Coroutine {
    public boolean isAttached;
    public final Coroutine node = this;
    private CoroutineScope scope;

    public CoroutineScope coroutineScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
        }
        return scope;
    }
}

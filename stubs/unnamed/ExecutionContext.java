// Stand-in for kotlin.coroutines.CoroutineContext under the name CoroutineJob uses: holds the real context.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ExecutionContext {
    public final CoroutineContext context;

    public ExecutionContext(CoroutineContext context) {
        this.context = context;
    }
}

// Stand-in for Compose runtime's ComposableLambdaImpl: a composable lambda run in a restart group of its own; a new block recomposes it.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda {
    public final int key;
    private Object block;
    /**
     * Only the last run's scope is kept, so update recomposes just it; ComposableLambdaImpl
     * invalidates every scope that ran the lambda.
     */
    private RecomposeScope scope;

    public ComposableLambda(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    final void update(Object block, Composer composer) {
        if (block != this.block) {
            this.block = block;
            if (scope != null) {
                composer.invalidate(scope);
            }
        }
    }

    // invoke(composer, changed) for a Function2 block.
    public final Object invoke(Composer composer, int changed) {
        composer.startRestartGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        end(composer, (c, ignored) -> invoke((Composer) c, RecomposeScope.updateChangedFlags(changed) | 1));
        return result;
    }

    // invoke(receiver, composer, changed) for a Function3 block.
    public final Object invoke(Object receiver, Composer composer, int changed) {
        composer.startRestartGroup(key);
        Object result = ((Function3) block).invoke(receiver, composer, changed);
        end(composer, (c, ignored) -> invoke(receiver, (Composer) c, RecomposeScope.updateChangedFlags(changed) | 1));
        return result;
    }

    private void end(Composer composer, Function2 restart) {
        scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = restart;
        }
    }
}

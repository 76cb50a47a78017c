// Stand-in for a library modifier node that tracks a score: it keeps the last score a flow emits to it.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScoreTrackingNode extends Coroutine implements FlowCollector {
    public int score;

    @Override
    public Object emit(Object value, Continuation continuation) {
        score = ((Number) value).intValue();
        return Unit.INSTANCE;
    }
}

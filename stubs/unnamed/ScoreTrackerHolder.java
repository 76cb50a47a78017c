// Stand-in for a library score source: the current score as a state flow.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScoreTrackerHolder {
    public final MutableStateFlow scores = StateFlowKt.MutableStateFlow(0);
}

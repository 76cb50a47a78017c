// Stand-in for Compose UI's per-type window insets values: current, animation source/target, maximum, animating flag.
package unnamed;

import android.graphics.Insets;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class InsetsEntry {
    public Insets current = Insets.NONE;
    public Insets source = Insets.NONE;
    public Insets target = Insets.NONE;
    public Insets maximum = Insets.NONE;
    public final MutableStateFlow animating = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final InsetType sourceKey;
    public final InsetType targetKey;

    public InsetsEntry(InsetsSpec spec) {
        sourceKey = new InsetType(spec.name + ".source");
        targetKey = new InsetType(spec.name + ".target");
    }
}

// Stand-in for Compose animation's AnimationScope: one running pass of an animation, its value, running flag and cancel callback.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AnimationScope {
    public final ValueState value;
    public final ValueState running = new ValueState(Boolean.TRUE, EqualityPolicy.StructuralEqualityPolicy);
    public final Function0 onCancel;

    public AnimationScope(Object value, Function0 onCancel) {
        this.value = new ValueState(value, EqualityPolicy.StructuralEqualityPolicy);
        this.onCancel = onCancel;
    }
}

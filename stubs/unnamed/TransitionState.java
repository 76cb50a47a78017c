// Stand-in for Compose animation's Transition.Segment: the initial and target state of one transition.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionState {
    public final Object initialState;
    public final Object targetState;

    public TransitionState(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    public boolean canTransition(Object from, Object to) {
        return Intrinsics.areEqual(from, initialState) && Intrinsics.areEqual(to, targetState);
    }
}

// Stand-in for Compose animation's internal AnimationScope.updateState: copies a running pass into its AnimationState.
package unnamed;

public final class Animations {
    private Animations() {
    }

    public static void syncState(AnimationScope scope, AnimationState state) {
        state.value.setValue(scope.value.getValue());
    }
}

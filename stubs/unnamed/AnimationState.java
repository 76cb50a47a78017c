// Stand-in for Compose animation's AnimationState: the current value of an animation.
package unnamed;

public final class AnimationState {
    public final ValueState value;

    public AnimationState(Object value) {
        this.value = new ValueState(value, EqualityPolicy.StructuralEqualityPolicy);
    }
}

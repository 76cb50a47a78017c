// Stand-in for Compose animation's Animatable: its state and its bounds as vectors (unbounded = infinite).
package unnamed;

public final class BoundedAnimation {
    public final AnimationState state;
    public final AnimationVector unboundedLower = new AnimationVector(Float.NEGATIVE_INFINITY);
    public final AnimationVector unboundedUpper = new AnimationVector(Float.POSITIVE_INFINITY);
    public AnimationVector lowerBound = unboundedLower;
    public AnimationVector upperBound = unboundedUpper;

    public BoundedAnimation(Object value) {
        this.state = new AnimationState(value);
    }
}

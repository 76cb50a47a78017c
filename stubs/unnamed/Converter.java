// Stand-in for Compose animation's TwoWayConverter: a value to its AnimationVector and back.
package unnamed;

public final class Converter {
    public final ActionHandler toVector;
    public final ActionHandler fromVector;

    public Converter(ActionHandler toVector, ActionHandler fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}

// Stand-in for Compose animation's Float.VectorConverter: a Float as a one-component AnimationVector.
package unnamed;

public final class Common {
    public static final Converter defaultConverter = new Converter(
            value -> new AnimationVector(((Number) value).floatValue()),
            vector -> ((AnimationVector) vector).get(0));

    private Common() {
    }
}

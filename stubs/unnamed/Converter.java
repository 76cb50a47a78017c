// Stand-in for Compose animation's TwoWayConverter: a value to its AnimationVector and back.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Converter {
    public final Function1 toVector;
    public final Function1 fromVector;

    public Converter(Function1 toVector, Function1 fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}

// Stand-in for Compose UI's IntrinsicMeasurable: answers intrinsic-size queries from the measure functions it is built with.
package unnamed;

public final class Wrapper {
    public final ActionHandler measure;
    public final ActionHandler measureMin;

    public Wrapper(ActionHandler measure, ActionHandler measureMin) {
        this.measure = measure;
        this.measureMin = measureMin;
    }

    public final Object measureWith(int size) {
        return measure.invoke(size);
    }

    public final Object measureWithMin(int size) {
        return measureMin.invoke(size);
    }
}

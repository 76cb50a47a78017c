// Stand-in for Compose ui-text's FontWeight (qp): a weight 1..1000; i = Medium, j = SemiBold.
package unnamed;

public final class WeightCode {
    public static final WeightCode i = new WeightCode(500);
    public static final WeightCode j = new WeightCode(600);
    public final int weight;

    public WeightCode(int weight) {
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WeightCode && ((WeightCode) other).weight == weight;
    }

    @Override
    public final int hashCode() {
        return weight;
    }
}

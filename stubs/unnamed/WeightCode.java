// Stand-in for Compose UI text's FontWeight (1..1000): an int value class; medium = Medium, semiBold = SemiBold.
package unnamed;

public final class WeightCode {
    public static final WeightCode medium = new WeightCode(500);
    public static final WeightCode semiBold = new WeightCode(600);
    // FontWeight.Normal; TypeDispatcher case 18 reads it and discards it.
    public static final WeightCode defaultValue = new WeightCode(400);
    public final int value;

    /**
     * Any int is accepted here, unlike FontWeight, which throws for values outside 1..1000.
     */
    public WeightCode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WeightCode && ((WeightCode) other).value == value;
    }

    @Override
    public final int hashCode() {
        return value;
    }
}

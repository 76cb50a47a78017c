// Stand-in for Compose UI text's FontWeight (qp; 1..1000): an int value class.
package unnamed;

public final class WeightCode {
    public final int value;
    // FontWeight.Normal; TypeDispatcher case 18 reads it and discards it.
    public static final WeightCode defaultValue = new WeightCode(400);

    public WeightCode(int value) {
        this.value = value;
    }
}

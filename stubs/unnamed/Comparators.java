// Stand-in for kotlin.random.Random.Default: the shared default random source.
package unnamed;

public final class Comparators {
    public static final SerializableRandom random = new SerializableRandom();

    private Comparators() {
    }
}

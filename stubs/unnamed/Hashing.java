// Stand-in for the data-class hash step the Kotlin compiler emits: (acc + value) * mult.
package unnamed;

public final class Hashing {
    private Hashing() {
    }

    public static int combine(int value, int acc, int mult) {
        return (acc + value) * mult;
    }
}

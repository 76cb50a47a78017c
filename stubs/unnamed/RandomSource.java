// Stand-in for kotlin.random.Random: a random source built on nextBits.
package unnamed;

import java.util.Random;

public abstract class RandomSource {
    public static final RandomSource DEFAULT = new ThreadLocalRandomSource();

    public RandomSource() {
    }

    public RandomSource(int tag) {
    }

    /**
     * This throws unless a subclass overrides it, because the base nextBits here draws from it,
     * while kotlin.random.Random has no such method.
     */
    public Random random() {
        throw new UnsupportedOperationException();
    }

    public int nextBits(int bitCount) {
        return (random().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    public int nextInt() {
        return nextBits(32);
    }

    public int nextInt(int until) {
        return nextBounded(until);
    }

    public int nextBounded(int until) {
        if (until <= 0) {
            throw new IllegalArgumentException("Random range is empty: [0, " + until + ").");
        }
        if ((until & -until) == until) {
            return nextBits(31 - Integer.numberOfLeadingZeros(until));
        }
        int bits;
        int value;
        do {
            bits = nextInt() >>> 1;
            value = bits % until;
        } while (bits - value + (until - 1) < 0);
        return value;
    }

    public float nextFloat() {
        return nextBits(24) / 16777216.0f;
    }
}

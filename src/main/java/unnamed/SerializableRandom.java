/*
 * A serializable RandomSource that has no generator state of its own and hands each call on to
 * RandomSource.DEFAULT.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableRandom extends RandomSource implements Serializable {
    @Override
    public final float nextFloat() {
        return RandomSource.DEFAULT.nextFloat();
    }

    @Override
    public final int nextInt() {
        return RandomSource.DEFAULT.nextInt();
    }

    @Override
    public final int nextBounded(int bound) {
        return RandomSource.DEFAULT.nextBounded(bound);
    }

    @Override
    public final int nextInt(int until) {
        return RandomSource.DEFAULT.nextInt(until);
    }

    @Override
    public final int nextBits(int bitCount) {
        return RandomSource.DEFAULT.nextBits(bitCount);
    }

    public SerializableRandom() {
        super(0);
    }
}

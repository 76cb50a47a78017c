/*
 * Adapts Kotlin's seeded Random to RandomSource, so every nextBits call draws from one repeatable
 * stream fixed at construction.
 */
package unnamed;

import kotlin.random.Random;
import kotlin.random.RandomKt;

/** Kotlin's seeded xorwow generator (Random(seed) with seed1 low and seed2 high), so a seed always deals the same level. */
public final class SeededRandom extends RandomSource {
    private final Random random;

    public SeededRandom(int seed1, int seed2) {
        // Masking seed1 keeps a negative value from sign-extending over the high half: seed1 -1
        // with seed2 0 gives 0xFFFFFFFF, not -1.
        this.random = RandomKt.Random(((long) seed2 << 32) | (seed1 & 0xFFFFFFFFL));
    }

    @Override
    public final int nextBits(int bitCount) {
        return random.nextBits(bitCount);
    }
}

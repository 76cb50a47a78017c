package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {

    @Override
    public final int nextBounded(int bound) {
        // The result lies in [0, bound). The value bound must be positive, or nextInt throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(0, bound);
    }

    @Override
    public final Random random() {
        ThreadLocalRandom t = ThreadLocalRandom.current();
        t.getClass();
        return t;
    }
}

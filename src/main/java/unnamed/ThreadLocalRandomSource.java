package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {

    @Override
    public final int nextBounded(int i) {
        // The result lies in [0, i). The value i must be positive, or nextInt throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(0, i);
    }

    @Override
    public final Random random() {
        ThreadLocalRandom t = ThreadLocalRandom.current();
        t.getClass();
        return t;
    }
}

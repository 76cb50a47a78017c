// Stand-in for the library's shared run-once flag.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Flags {
    public static final AtomicBoolean started = new AtomicBoolean();

    private Flags() {
    }
}

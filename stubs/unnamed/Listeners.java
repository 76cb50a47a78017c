// Stand-in for Compose runtime's global write observers (Snapshot.registerGlobalWriteObserver) and their lock.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Listeners {
    public static final Object LOCK = new Object();
    // Function1s called with each state written in the root snapshot.
    public static final List handlers = new ArrayList();

    private Listeners() {
    }
}

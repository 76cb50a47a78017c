// Stand-in for Compose runtime's GlobalSnapshot: the snapshot threads read and write outside any other.
package unnamed;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class RootSnapshot extends MutableSnapshot {
    // Writes made here go to the global write observers (Listeners.handlers) through TypeDispatcher case 6.
    RootSnapshot(long id) {
        super(id, new HashSet<>(), null, null, new TypeDispatcher(6));
    }

    // Opens a top-level snapshot, which sees the root's writes so far and applies into the root.
    // The root's own observers are not passed on to it.
    @Override
    public MutableSnapshot takeNested(Function1 readObserver, Function1 writeObserver) {
        synchronized (Snapshots.lock) {
            Set<Long> childInvalid = new HashSet<>(Snapshots.open);
            childInvalid.remove(id);
            MutableSnapshot child = new MutableSnapshot(Snapshots.nextId++, childInvalid, null, readObserver, writeObserver);
            Snapshots.advanceRoot();
            return child;
        }
    }
}

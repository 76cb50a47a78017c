// Stand-in for Compose runtime RememberEventDispatcher: the values remembered while changes are applied.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ChangeTracker {
    // In the order their onRemembered calls are due.
    public final List remembered = new ArrayList();
    public final Set observers = new ObserverList();
}

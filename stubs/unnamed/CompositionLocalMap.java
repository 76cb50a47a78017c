// Stand-in for Compose runtime's CompositionLocalMap: the values the host provides (context, view, ...) by local.
package unnamed;

import java.util.HashMap;

public final class CompositionLocalMap {
    private final HashMap<Object, Object> values = new HashMap<>();

    public final CompositionLocalMap put(Object local, Object value) {
        values.put(local, value);
        return this;
    }

    public final Object get(Object local) {
        // Missing locals give null, not Compose's default.
        return values.get(local);
    }
}

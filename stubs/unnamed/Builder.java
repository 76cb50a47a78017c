// Stand-in for Compose UI's SemanticsConfiguration (SemanticsPropertyReceiver): semantics values by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Builder {
    public final Map values = new HashMap();

    public void set(Object key, Object value) {
        values.put(key, value);
    }

    // getOrNull: the value set for key, or null.
    public Object getOrNull(Object key) {
        return values.get(key);
    }
}

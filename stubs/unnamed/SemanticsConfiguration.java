// Stand-in for Compose UI's SemanticsConfiguration: semantics values by key (g = getOrNull).
package unnamed;

import java.util.HashMap;

public final class SemanticsConfiguration extends HashMap {
    public final Object g(eg0 key) {
        return get(key);
    }
}

// Stand-in for a library resource resolver: resolves a resource key through the entries it was given.
package unnamed;

import java.util.Map;

public final class BoundaryProvider {
    public final Map entries;

    public BoundaryProvider(Map entries) {
        this.entries = entries;
    }

    public Object resolve(Object key) {
        return entries.get(key);
    }
}

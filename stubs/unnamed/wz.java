// Stand-in for androidx.collection's LruCache: a = get, b = put; the least recently used entry goes past the size.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class wz extends LinkedHashMap {
    private final int maxSize;

    public wz(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }

    public final Object a(Object key) {
        return get(key);
    }

    public final void b(Object key, Object value) {
        put(key, value);
    }
}

// Stand-in for kotlin.collections.builders.MapBuilder: a map that is made read-only once built (l = size, p = read-only).
package unnamed;

import java.util.LinkedHashMap;

public final class h10 extends LinkedHashMap {
    public static final h10 q = new h10(0);
    public boolean p;
    public int l;

    static {
        q.p = true;
    }

    public h10(int capacity) {
        super(capacity);
    }

    @Override
    public final Object put(Object key, Object value) {
        b();
        Object old = super.put(key, value);
        l = size();
        return old;
    }

    public final void b() {
        if (p) {
            throw new UnsupportedOperationException();
        }
    }
}

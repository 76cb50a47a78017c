// Stand-in for androidx.collection's MutableScatterMap: a hash map with get and count.
package unnamed;

import java.util.HashMap;

public final class Table {
    public final HashMap map = new HashMap();

    public Object get(Object key) {
        return map.get(key);
    }

    public int count() {
        return map.size();
    }
}

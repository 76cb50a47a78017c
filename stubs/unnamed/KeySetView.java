// Stand-in for androidx.collection.ArrayMap's key set view: backed by the map, adding throws.
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView extends AbstractSet {
    public final ArrayMap map;

    public KeySetView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.iterator(0);
    }

    @Override
    public int size() {
        return map.count;
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public boolean containsAll(Collection c) {
        return map.containsAllKeys(c);
    }

    @Override
    public boolean removeAll(Collection c) {
        return map.removeAllKeys(c);
    }

    @Override
    public boolean remove(Object o) {
        int i = map.indexOfKey(o);
        if (i < 0) return false;
        map.removeAt(i);
        return true;
    }
}

// Stand-in for androidx.collection.ArrayMap's entry set view.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class EntrySetView extends AbstractSet {
    public final ArrayMap map;

    public EntrySetView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.iterator(2);
    }

    @Override
    public int size() {
        return map.count;
    }
}

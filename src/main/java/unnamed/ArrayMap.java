/*
 * Map built on SimpleMapBase's parallel hash and key/value arrays. It adds entry, key and value
 * views that are created lazily and then cached, plus bulk key checks and bulk removal. putAll
 * grows both arrays once up front and then inserts entry by entry through put, so the usual put
 * rules still apply to each key.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends SimpleMapBase implements Map {
    /**
     * Each view is created on first request, wraps this map, and is reused on every later call.
     */
    public EntrySetView entrySetCache;
    public KeySetView keySetCache;
    public ValuesView valuesCache;

    @Override
    public final Set entrySet() {
        EntrySetView entries = this.entrySetCache;
        if (entries == null) {
            entries = new EntrySetView(this);
            this.entrySetCache = entries;
        }
        return entries;
    }

    /**
     * Stops at the first key that is not present; an empty collection yields true.
     */
    public final boolean containsAllKeys(Collection m) {
        Iterator it = m.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) return false;
        }
        return true;
    }

    /**
     * Returns true when the count changed, that is, when at least one key was present; keys that
     * are absent leave the count unchanged.
     */
    public final boolean removeAllKeys(Collection m) {
        int countBefore = this.count;
        Iterator it = m.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return countBefore != this.count;
    }

    @Override
    public final Set keySet() {
        KeySetView keys = this.keySetCache;
        if (keys == null) {
            keys = new KeySetView(this);
            this.keySetCache = keys;
        }
        return keys;
    }

    @Override
    public final void putAll(Map m) {
        int currentCount = this.count;
        int size = m.size() + currentCount;
        int expectedCount = this.count;
        int[] oldHashes = this.hashes;
        // Capacity is raised to the combined size before inserting: hashes to size and array to
        // twice that, since it holds two slots per entry. For example, 3 existing plus 4 incoming
        // entries gives 7 hashes and 14 array slots; overlapping keys leave spare room.
        if (oldHashes.length < size) {
            this.hashes = Arrays.copyOf(oldHashes, size);
            this.array = Arrays.copyOf(this.array, size * 2);
        }
        // expectedCount is read before the copy, so a change in count in between is reported as a
        // concurrent modification instead of inserting into a changed map.
        if (this.count != expectedCount) {
            throw new ConcurrentModificationException();
        }
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView view = this.valuesCache;
        if (view == null) {
            view = new ValuesView(this);
            this.valuesCache = view;
        }
        return view;
    }
}

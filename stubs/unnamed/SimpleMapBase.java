// Stand-in for androidx.collection.SimpleArrayMap: keys and values in one array, ordered by key hash.
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public abstract class SimpleMapBase extends AbstractMap {
    public int[] hashes = new int[0];
    public Object[] array = new Object[0];
    public int count;

    public final int indexOfKey(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        int i = Arrays.binarySearch(hashes, 0, count, hash);
        if (i < 0) {
            return i;
        }
        // Equal hashes sit side by side: scan both ways from the hit.
        int end = i;
        for (; end < count && hashes[end] == hash; end++) {
            if (Intrinsics.areEqual(key, array[2 * end])) return end;
        }
        for (int j = i - 1; j >= 0 && hashes[j] == hash; j--) {
            if (Intrinsics.areEqual(key, array[2 * j])) return j;
        }
        return ~end;
    }

    public final int indexOfValue(Object value) {
        for (int i = 0; i < count; i++) {
            if (Intrinsics.areEqual(value, array[2 * i + 1])) return i;
        }
        return -1;
    }

    public final Object keyAt(int index) {
        return array[2 * index];
    }

    public final Object valueAt(int index) {
        return array[2 * index + 1];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? array[2 * i + 1] : null;
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            Object old = array[2 * i + 1];
            array[2 * i + 1] = value;
            return old;
        }
        i = ~i;
        if (count == hashes.length) {
            // Capacity doubles from 4 (4, 8, 16), while SimpleArrayMap goes 4, 8 and then grows by
            // half (12, 18).
            int size = Math.max(4, count * 2);
            hashes = Arrays.copyOf(hashes, size);
            array = Arrays.copyOf(array, size * 2);
        }
        System.arraycopy(hashes, i, hashes, i + 1, count - i);
        System.arraycopy(array, 2 * i, array, 2 * i + 2, 2 * (count - i));
        hashes[i] = key == null ? 0 : key.hashCode();
        array[2 * i] = key;
        array[2 * i + 1] = value;
        count++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? removeAt(i) : null;
    }

    /**
     * Capacity never shrinks here, unlike SimpleArrayMap, which moves to smaller arrays once few
     * entries remain.
     */
    public final Object removeAt(int index) {
        Object old = array[2 * index + 1];
        count--;
        System.arraycopy(hashes, index + 1, hashes, index, count - index);
        System.arraycopy(array, 2 * index + 2, array, 2 * index, 2 * (count - index));
        array[2 * count] = null;
        array[2 * count + 1] = null;
        return old;
    }

    @Override
    public void clear() {
        count = 0;
        Arrays.fill(array, null);
    }

    // Walks the keys (kind 0), the values (kind 1) or the entries (kind 2) by index.
    public final Iterator iterator(int kind) {
        return new Iterator() {
            int index = -1;

            @Override
            public boolean hasNext() {
                return index + 1 < count;
            }

            @Override
            public Object next() {
                if (!hasNext()) throw new NoSuchElementException();
                index++;
                return kind == 0 ? keyAt(index) : kind == 1 ? valueAt(index)
                        : new SimpleImmutableEntry(keyAt(index), valueAt(index));
            }

            @Override
            public void remove() {
                // Nothing checks that next came first. Before any next this throws an index
                // exception, and a repeated call removes the entry before, where ArrayMap's
                // iterators throw IllegalStateException.
                removeAt(index--);
            }
        };
    }
}

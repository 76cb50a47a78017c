/*
 * Exercises HashTrieMap's key-set iterator over negative, high-bit, null and colliding keys. It
 * checks that every key is visited once, that removing through the iterator leaves exactly the
 * kept keys, and that the iterator throws once the map is changed directly.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class HamtIteratorTest {
    /**
     * Every key also goes into the caller's set, so tests can compare the map against a plain
     * HashSet.
     */
    private static HashTrieMap filled(Set keys) {
        // Negative and high-bit hashes, and four strings with one hash (a collision node).
        for (int i = -600; i <= 600; i++) keys.add(i);
        keys.add(Integer.MIN_VALUE);
        keys.add(1 << 30);
        keys.add(3 << 30);
        keys.add(null);
        for (String s : new String[] {"AaAa", "AaBB", "BBAa", "BBBB"}) keys.add(s);
        HashTrieMap map = new HashTrieMap();
        for (Object key : keys) map.put(key, "v" + key);
        return map;
    }

    @Test
    public void iteratesAndRemovesEveryKeyOnce() {
        Set keys = new HashSet();
        HashTrieMap map = filled(keys);
        assertEquals(keys.size(), map.size());
        // put on a key that is already present returns the old value and must not change the size
        // checked just above.
        assertEquals("v5", map.put(5, "five"));
        assertEquals(keys, new HashSet(map.keySet()));

        List seen = new ArrayList();
        Set kept = new HashSet(keys);
        for (Iterator it = map.keySet().iterator(); it.hasNext(); ) {
            Object key = it.next();
            seen.add(key);
            // This removes null, the two keys starting with "Aa" from the collision group, and
            // every even integer, which includes MIN_VALUE, 1 << 30 and 3 << 30, so removals
            // happen inside the collision node as well as elsewhere.
            if (key == null || key instanceof String && ((String) key).startsWith("Aa")
                    || key instanceof Integer && (Integer) key % 2 == 0) {
                it.remove();
                kept.remove(key);
            }
        }
        // Count and content must both match, so removing during iteration must not skip or repeat
        // a key.
        assertEquals(keys.size(), seen.size());
        assertEquals(keys, new HashSet(seen));
        assertEquals(kept.size(), map.size());
        assertEquals(kept, new HashSet(map.keySet()));
        assertEquals("five", map.get(5));
        assertEquals("vBBBB", map.remove("BBBB"));
        assertNull(map.remove("BBBB"));
    }

    @Test
    public void failsFastWhenTheMapChangesBehindIt() {
        HashTrieMap map = filled(new HashSet());
        Iterator it = map.keySet().iterator();
        it.next();
        // A removal made through the iterator itself must not trip the check; only the direct put
        // further down does.
        it.remove();
        it.next();
        map.put("new", 1);
        assertThrows(ConcurrentModificationException.class, it::next);
    }
}

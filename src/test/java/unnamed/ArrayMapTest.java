/*
 * Exercises ArrayMap as a java.util.Map: put, putAll, get and remove, plus its cached key, value
 * and entry views writing through to the map. It also checks equality and hash code against a
 * HashMap, and behaviour with colliding hash codes and a null key.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ArrayMapTest {
    @Test
    public void mapAndViewsWorkThroughTheMap() {
        ArrayMap map = new ArrayMap();
        map.put("b", 2);
        map.put("a", 1);
        // put returns the value it replaces, here the 2 stored for b.
        assertEquals(2, map.put("b", 20));
        Map more = new HashMap();
        more.put("c", 3);
        more.put("d", 4);
        map.putAll(more);
        assertEquals(4, map.size());
        assertEquals(20, map.get("b"));
        assertEquals(3, map.remove("c"));
        assertNull(map.get("c"));

        // Each view accessor returns the same object on every call.
        assertSame(map.keySet(), map.keySet());
        assertSame(map.values(), map.values());
        assertSame(map.entrySet(), map.entrySet());
        assertTrue(map.keySet().containsAll(Arrays.asList("a", "d")));
        assertFalse(map.keySet().containsAll(Arrays.asList("a", "c")));
        assertTrue(map.values().contains(20));
        // removeAll reports true because it removed a, even though x is absent; the repeat finds
        // nothing to remove and reports false.
        assertTrue(map.keySet().removeAll(Arrays.asList("a", "x")));
        assertFalse(map.keySet().removeAll(Arrays.asList("a", "x")));

        Map expected = new HashMap();
        expected.put("b", 20);
        expected.put("d", 4);
        assertEquals(expected, map);
        // After c and a are removed, the map equals a HashMap holding b 20 and d 4, so their hash
        // codes must match too.
        assertEquals(expected.hashCode(), map.hashCode());
    }

    @Test
    public void keysWithEqualHashesStayApart() {
        // "Aa" and "BB" share a hash code.
        ArrayMap map = new ArrayMap();
        map.put("Aa", 1);
        map.put("BB", 2);
        map.put(null, 0);
        assertEquals(1, map.get("Aa"));
        assertEquals(2, map.get("BB"));
        // Removing Aa through the key view leaves its colliding neighbour BB reachable.
        assertTrue(map.keySet().remove("Aa"));
        assertEquals(2, map.get("BB"));
        assertFalse(map.containsKey("Aa"));
        assertEquals(0, map.get(null));
    }
}

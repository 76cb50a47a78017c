// Stand-in for kotlin.collections.builders.MapBuilder: a map that is made read-only once built (entryCount is its size).
package unnamed;

import java.util.LinkedHashMap;

public final class MapBuilder extends LinkedHashMap {
    public static final MapBuilder EMPTY = new MapBuilder(0);
    public boolean isReadOnly;
    public int entryCount;

    static {
        EMPTY.isReadOnly = true;
    }

    public MapBuilder(int capacity) {
        super(capacity);
    }

    /**
     * Only put calls checkIsMutable; inherited remove, clear and putAll change a read-only map,
     * unlike Kotlin's MapBuilder, which checks in every mutator.
     */
    @Override
    public final Object put(Object key, Object value) {
        checkIsMutable();
        Object old = super.put(key, value);
        entryCount = size();
        return old;
    }

    public final void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}

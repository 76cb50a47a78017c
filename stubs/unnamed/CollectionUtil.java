// Stand-in for kotlin.jvm.internal.TypeIntrinsics.asMutableMap: a checked cast to a mutable Map.
package unnamed;

import java.util.Map;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static Map asMutableMap(Object map) {
        return (Map) map;
    }
}

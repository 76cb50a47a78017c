// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual: equality that accepts nulls.
package unnamed;

public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}

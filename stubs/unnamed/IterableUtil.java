// Stand-in for kotlin.collections.CollectionsKt.joinToString$default.
package unnamed;

public final class IterableUtil {
    private IterableUtil() {
    }

    // Mask bits 1 and 2 leave the prefix and postfix empty, bit 5 leaves out the transform.
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            ActionHandler transform, int mask) {
        StringBuilder out = new StringBuilder((mask & 2) != 0 ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                out.append(separator);
            }
            first = false;
            out.append((mask & 32) != 0 || transform == null ? item : transform.invoke(item));
        }
        return out.append((mask & 4) != 0 ? "" : postfix).toString();
    }
}

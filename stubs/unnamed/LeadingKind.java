// Stand-in for a Compose alignment-line kind, merged with Kotlin's NoSuchElementException throws.
package unnamed;

import java.util.NoSuchElementException;

public final class LeadingKind {
    public final int kind;

    public LeadingKind(int kind) {
        this.kind = kind;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void failEmpty() {
        throw new NoSuchElementException("Collection is empty.");
    }
}

// Stand-in for Compose UI's Modifier: then; collect lists the elements in order.
package unnamed;

import java.util.List;

public interface Modifier {
    default Modifier then(Modifier other) {
        return other == ModifierCompanion.INSTANCE ? this : new ModifierElement(ModifierElement.CHAIN, this, other);
    }

    default void collect(List out) {
        out.add(this);
    }
}

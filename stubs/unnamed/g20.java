// Stand-in for Compose UI's Modifier: c = then; collect lists the elements in order.
package unnamed;

import java.util.List;

public interface g20 {
    default g20 c(g20 other) {
        return other == d20.a ? this : new ModifierElement(ModifierElement.CHAIN, this, other);
    }

    default void collect(List out) {
        out.add(this);
    }
}

// Stand-in for Compose UI's Modifier companion: the empty modifier INSTANCE.
package unnamed;

import java.util.List;

public final class ModifierCompanion implements Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }

    @Override
    public final Modifier then(Modifier other) {
        return other;
    }

    @Override
    public final void collect(List out) {
    }
}
